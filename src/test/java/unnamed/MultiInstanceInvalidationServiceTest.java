/*
 * Checks the binder Proxy and Stub pair of MultiInstanceInvalidationService within one process.
 * Each call made through the Proxy must reach the anonymous Stub with its arguments and return
 * value, and the Stub calls the registered callback back through an InvalidationCallback Proxy.
 * Every call appends to calls, so the final assertion also checks their order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiInstanceInvalidationServiceTest {

  @Test
  public void proxyCallsReachStub() throws Exception {
    List<String> calls = new ArrayList<>();
    InvalidationCallback callback = new InvalidationCallback.InvalidationCallbackStub() {
      @Override
      public void onInvalidation(String[] tables) {
        calls.add("invalidated " + String.join(",", tables));
      }
    };
    MultiInstanceInvalidationService.Stub service = new MultiInstanceInvalidationService.Stub() {
      InvalidationCallback registered;

      @Override
      public int register(InvalidationCallback invalidationCallback, String name) {
        registered = invalidationCallback;
        calls.add("register " + name);
        return 7;
      }

      @Override
      public void unregister(InvalidationCallback invalidationCallback, int id) {
        // Records true only when unregister gets the same callback object that register stored,
        // which the expected list requires.
        calls.add("unregister " + id + " " + (invalidationCallback == registered));
      }

      @Override
      public void broadcastInvalidation(int id, String[] names) throws RemoteException {
        // Wraps the stored callback's binder in a Proxy, so the invalidation makes a second binder
        // trip back to the anonymous callback above.
        new InvalidationCallback.InvalidationCallbackStub.Proxy(registered.asBinder())
            .onInvalidation(names);
      }
    };
    MultiInstanceInvalidationService proxy =
        new MultiInstanceInvalidationService.Stub.Proxy(service.asBinder());

    assertEquals(7, proxy.register(callback, "app.db"));
    proxy.broadcastInvalidation(7, new String[] {"users", "posts"});
    proxy.unregister(callback, 7);
    assertEquals(
        List.of("register app.db", "invalidated users,posts", "unregister 7 true"), calls);
  }
}
