/*
 * Holds an outcome as either a success carrying a non-null value or an error carrying an
 * exception.
 */
package press.conference.advan.data_as234

sealed class As234Result<out T> {
    data class As234Success<out T: Any> (val allUpdatedModsList: T        ) : As234Result<T      >()
    data class As234Error               (val exception         : Exception) : As234Result<Nothing>()
}
