package jp.co.jalralio.noda.commons

/**
 * Turns a condition into a value: true.then(x) gives x, false.then(x) gives null.
 */
fun <T : Any> Boolean.then(other: T): T? = if (this) other else null
