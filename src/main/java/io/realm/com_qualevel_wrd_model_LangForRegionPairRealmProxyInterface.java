/*
 * Accessor contract for region and lang, implemented by the proxy.
 */
package io.realm;

public interface com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface {

  String realmGet$region();

  void realmSet$region(String value);

  String realmGet$lang();

  void realmSet$lang(String value);
}
