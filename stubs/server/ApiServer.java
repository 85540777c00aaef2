// Stand-in for the rider API server: the payment settings calls, on localhost:8080.
package server;

import com.belletec.rider.data.model.payments.PaymentSettings;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ApiServer {
  public static HttpServer start(Map<String, String> paymentMethods, String promocode) throws IOException {
    String[] code = {promocode};
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
    server.createContext("/", exchange -> {
      String[] path = exchange.getRequestURI().getPath().split("/");
      boolean delete = exchange.getRequestMethod().equals("DELETE");
      String id = path.length > 2 ? path[2] : null;
      if (delete && path[1].equals("promocode")) {
        code[0] = null;
      } else if (delete) {
        paymentMethods.remove(id);
      }
      PaymentSettings settings = new PaymentSettings();
      settings.paymentMethod = id == null ? null : paymentMethods.get(id);
      settings.promocode = code[0];
      byte[] body = new Gson().toJson(settings).getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    return server;
  }
}
