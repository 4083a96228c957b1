// Stands in for Realm Java (whose native core cannot load on this JVM). Async transactions run at
// once on the calling thread (or right after its own transaction), so there is nothing to cancel.
package io.realm;

public interface RealmAsyncTask {
}
