package com.qualevel.wrd.repo

/**
 * Fills a suspend () -> Unit slot; invoking it has no effect.
 */
class GetRequestBlock: suspend () -> Unit {
  override suspend fun invoke() {
    // Intentionally does nothing
  }
}
