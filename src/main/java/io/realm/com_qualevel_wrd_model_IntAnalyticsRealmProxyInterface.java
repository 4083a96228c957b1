/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for the analytics model: one int
 * session count and three long fields.
 */
package io.realm;

public interface com_qualevel_wrd_model_IntAnalyticsRealmProxyInterface {
    public long realmGet$dayMills();
    public void realmSet$dayMills(long value);
    public int realmGet$sessionCount();
    public void realmSet$sessionCount(int value);
    public long realmGet$sessionStart();
    public void realmSet$sessionStart(long value);
    public long realmGet$sessionEnd();
    public void realmSet$sessionEnd(long value);
}
