// Stands in for Realm Java (whose native core cannot load on this JVM).
package io.realm.exceptions;

public final class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
