// Stand-in for the data binding library's ObservableField: a value whose callbacks run on set.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class ObservableField<T> {
  private final List<Runnable> callbacks = new ArrayList<>();
  private T value;

  public T get() {
    return value;
  }

  public void set(T value) {
    this.value = value;
    for (Runnable callback : callbacks) {
      callback.run();
    }
  }

  public void addOnPropertyChangedCallback(Runnable callback) {
    callbacks.add(callback);
  }
}
