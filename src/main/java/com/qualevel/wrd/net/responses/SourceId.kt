package com.qualevel.wrd.net.responses

/**
 * @param id ID used in network
 * @param eventName Event name
 * @param memWithLevels Whether memorizing uses levels
 * @param baseSource Base source (for refresh types)
 */
enum class SourceId(val id: String,
                    val eventName: String,
                    val memWithLevels: Boolean = true,
                    val baseSource: String? = null) {
    DAILY(id = "daily", eventName = "main"),
    WORDPACK(id = "wordpack", eventName = "word_pack"),
    TAG(id = "tags", eventName = "tags"),
    CUSTOM_PACK(id = "user_list", eventName = "user_list"),
    /**
     * All refresh types share the "refresh" event name. baseSource names what each one refreshes.
     */
    REFRESH_PACK(id = "refresh_pack", eventName = "refresh", memWithLevels = false, baseSource = "wp"),
    REFRESH_TAG(id = "refresh_tag", eventName = "refresh", memWithLevels = false, baseSource = "tag"),
    REFRESH_LEARNED(id = "refresh_learned", eventName = "refresh", memWithLevels = false, baseSource = "learned"),
    REFRESH_CUSTOM_PACK(id = "refresh_user_list", eventName = "refresh", memWithLevels = false, baseSource = "user_list"),
    /**
     * Skips levels like the refresh types, but has no base source.
     */
    MISTAKES(id = "mistakes", eventName = "mistakes", memWithLevels = false);

    companion object {
        /**
         * Matches the network id, not the enum name. Null or unknown ids give null.
         */
        fun getById(id: String?): SourceId? = entries.firstOrNull { it.id == id }
    }
}
