/*
 * States of a product-details query: Never, then Processing, then Success or Failure.
 */
package jp.co.jalralio.noda.model

enum class QueryStatus {
    Never,
    Processing,
    Success,
    Failure
}
