/*
 * Room DAO over table as234TblNam: insert overwrites a conflicting row, the read returns every
 * row, and delete returns how many rows matched volgh4t3.
 */
package press.conference.advan.data_as234.src.l3cal_on_dev

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import press.conference.advan.data_as234.As234Ent

@Dao
interface As234EntDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEntityToDb(as234mod: As234Ent)

    @Query("SELECT * FROM as234TblNam")
    fun getAllFavEntities(): List<As234Ent>

    @Query("DELETE FROM as234TblNam WHERE volgh4t3 = :volgh4t3")
    fun dltByVolgh4t3(volgh4t3: String): Int

}
