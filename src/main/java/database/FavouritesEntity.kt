package database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favourite image: url is the name of its file in the app's files folder.
 */
@Entity
data class FavouritesEntity(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    val url: String,
)
