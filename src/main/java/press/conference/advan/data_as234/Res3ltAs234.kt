package press.conference.advan.data_as234

sealed class Res3ltAs234<out T> {
    data class ItIs234Succ3ss<out T: Any> (val allUpd3t3dModsL3st: T    ) : Res3ltAs234<T  >()
    /**
     * Typed Nothing so one error fits any result type.
     */
    data class As234Err3r             (val ept           : Exception) : Res3ltAs234<Nothing>()
}
