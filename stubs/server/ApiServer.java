// Stand-in for the rider API server, on localhost:8080.
package server;

import com.belletec.rider.data.model.payments.PaymentSettings;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Map;

public class ApiServer {
  public static HttpServer start(Map<String, String> paymentMethods, String promocode) throws Exception {
    PaymentSettings settings = new PaymentSettings();
    settings.promocode = promocode;
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
    server.createContext("/", exchange -> {
      // The location id, or none.
      String id = exchange.getRequestURI().getPath().replaceAll("\\D", "");
      if (exchange.getRequestMethod().equals("DELETE")) {
        if (id.isEmpty()) {
          settings.promocode = null;
        } else {
          paymentMethods.remove(id);
        }
      }
      settings.paymentMethod = paymentMethods.get(id);
      byte[] body = new Gson().toJson(settings).getBytes("UTF-8");
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    return server;
  }
}
