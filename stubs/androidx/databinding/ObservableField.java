// Stand-in for data binding's ObservableField.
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
    // This notifies on every set, while data binding's ObservableField skips an identical value.
    callbacks.forEach(Runnable::run);
  }

  public void addOnPropertyChangedCallback(Runnable callback) {
    callbacks.add(callback);
  }
}
