/*
 * Room table row keyed by volgh4t3 with two mutable flags; the short constructor sets
 * starChangedInAll to false and the three other strings to empty strings.
 */
package press.conference.advan.data_as234

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "as234TblNam")
data class As234Ent constructor (
    @PrimaryKey
    val  volgh4t3:         String,
    var  isInFavs:         Boolean,
    var  starChangedInAll: Boolean,
    val  volgh4d4:         String,
    val  volgh4i1:         String,
    val  volgh4f2:         String
) {
    constructor(volgh4t3: String, isInFavs: Boolean) : this(volgh4t3, isInFavs, false, "", "", "")
}
