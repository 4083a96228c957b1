/*
 * Declares the accessor pairs Realm uses to store one word: its id, spelling text and lower-case
 * spelling, transcription, language, type code, owning idiom id, proficiency, sound, article,
 * frequency and order.
 */
package io.realm;

public interface com_qualevel_wrd_model_IntWordRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$spelling();
    public void realmSet$spelling(String value);
    /**
     * The lower-case spelling is a separate stored field, so any code that sets spelling must also
     * set this one to keep them in step.
     */
    public String realmGet$spellingLowerCase();
    public void realmSet$spellingLowerCase(String value);
    public String realmGet$transcription();
    public void realmSet$transcription(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public int realmGet$typeCode();
    public void realmSet$typeCode(int value);
    /**
     * idiomId links a word to its idiom by number rather than by a Realm object link.
     */
    public int realmGet$idiomId();
    public void realmSet$idiomId(int value);
    public double realmGet$proficiency();
    public void realmSet$proficiency(double value);
    public String realmGet$sound();
    public void realmSet$sound(String value);
    public String realmGet$article();
    public void realmSet$article(String value);
    public int realmGet$frequency();
    public void realmSet$frequency(int value);
    /**
     * Order is a double rather than an int, so values can sit between two existing ones.
     */
    public double realmGet$order();
    public void realmSet$order(double value);
}
