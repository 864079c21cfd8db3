/*
 * Supplies Room's open-time hooks for two databases, with the variant fixed by whichever public
 * constructor built the delegate. Each variant owns one table: media_plays at schema version 3, or
 * search_history at version 2. On a fresh database, createAllTables builds the entity table and
 * writes the identity hash into room_master_table. onValidateSchema checks the live table against
 * the expected shape, and onOpen hands the connection back to the owning database's handleOpen.
 * Each variant's identity hash appears twice, once in its constructor and once in its INSERT, and
 * the two strings must stay identical.
 */
package database.openhelper

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.qualarel.zumba.database.FenmeLioDb_Impl
import com.meldetor.appcompose.database.AppDatabase_Impl

// Open delegate shared by two databases: variant 0 is FenmeLioDb, any other value is AppDatabase.
class DatabaseOpenDelegate private constructor(
    private val variant: Int,
    private val database: RoomDatabase,
    currentVersion: Int,
    identityHash: String,
    legacyHash: String,
) : RoomOpenDelegate(currentVersion, identityHash, legacyHash) {
    /**
     * Pairs variant 0 with FenmeLioDb_Impl and schema version 3; this identityHash must equal the
     * string inserted in branch 0 of createAllTables.
     */
    constructor(database: FenmeLioDb_Impl) : this(
        variant = 0,
        database = database,
        currentVersion = 3,
        identityHash = "6d1b94380ce0a9cb2c805757f83481f4",
        legacyHash = "46f5ad19e0e1a2ff1aa2c065617165a6",
    )

    /**
     * Pairs variant 1 with AppDatabase_Impl and version 2. Because the primary constructor is
     * private, 0 and 1 are the only variants ever set, so every else branch serves this database.
     */
    constructor(database: AppDatabase_Impl) : this(
        variant = 1,
        database = database,
        currentVersion = 2,
        identityHash = "f4fe84da1923a3520fe5b0cee1697920",
        legacyHash = "399f93edddb08d5c94fd8e839d327471",
    )

    /**
     * Each branch creates its entity table first, then room_master_table and its identity row; IF
     * NOT EXISTS lets a repeated run pass without error.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        when (variant) {
            0 -> {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `media_plays` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `media_id` TEXT NOT NULL, `device_token` TEXT NOT NULL, `country` TEXT NOT NULL, `play_time` INTEGER NOT NULL, `type` TEXT NOT NULL)"
                )
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // The fixed id 42 with INSERT OR REPLACE keeps a single identity row, so a second
                // run overwrites the hash instead of failing on the primary key.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d1b94380ce0a9cb2c805757f83481f4')"
                )
                return
            }
            else -> {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`phrase` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`phrase`))"
                )
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4fe84da1923a3520fe5b0cee1697920')"
                )
                return
            }
        }
    }

    /**
     * Only the entity table is dropped; room_master_table is not touched here.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        when (variant) {
            0 -> {
                connection.execSQL("DROP TABLE IF EXISTS `media_plays`")
                return
            }
            else -> {
                connection.execSQL("DROP TABLE IF EXISTS `search_history`")
                return
            }
        }
    }

    /**
     * Neither variant does extra work after creation; both branches return without using the
     * connection.
     */
    override fun onCreate(connection: SQLiteConnection) {
        when (variant) {
            0 -> return
            else -> return
        }
    }

    /**
     * These casts rely on the constructors' pairing. The constructor that sets variant 0 only
     * takes FenmeLioDb_Impl, and the private one cannot be called from outside, so the else
     * branch always holds AppDatabase_Impl.
     */
    override fun onOpen(connection: SQLiteConnection) {
        when (variant) {
            0 -> (this.database as FenmeLioDb_Impl).handleOpen(connection)
            else -> (this.database as AppDatabase_Impl).handleOpen(connection)
        }
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        when (variant) {
            0 -> return
            else -> return
        }
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
        when (variant) {
            // Both variants run the same call, removing FTS sync triggers once a migration has
            // finished.
            0 -> dropFtsSyncTriggers(connection)
            else -> dropFtsSyncTriggers(connection)
        }
    }

    /**
     * Builds the expected TableInfo from the entity's columns and compares it with TableInfo.read
     * of the live table; any difference gives a failed result that carries both shapes.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        when (variant) {
            0 -> {
                val linkedMap = LinkedHashMap<String, TableInfo.Column>()
                // Arguments are name, type, notNull, primary-key position and default; id is the
                // only key column (position 1), and every column is NOT NULL, matching the CREATE
                // statement.
                linkedMap["id"] =
                    TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                linkedMap["media_id"] =
                    TableInfo.Column("media_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                linkedMap["device_token"] =
                    TableInfo.Column("device_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                linkedMap["country"] =
                    TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                linkedMap["play_time"] =
                    TableInfo.Column("play_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                linkedMap["type"] =
                    TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // Both sets are empty, so the comparison expects no foreign keys and no indices on
                // the table.
                val foreignLinkedHashSet = LinkedHashSet<TableInfo.ForeignKey>()
                val referenceLinkedHashSet = LinkedHashSet<TableInfo.Index>()
                val expected =
                    TableInfo(
                        "media_plays",
                        linkedMap,
                        foreignLinkedHashSet,
                        referenceLinkedHashSet,
                    )
                val read = TableInfo.read(connection, "media_plays")
                if (!expected.equals(read)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found shapes, so a mismatch shows which columns differ.
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "media_plays(com.qualarel.zumba.database.entity.MediaPlay).\n Expected:\n$expected\n Found:\n$read",
                    )
                }
                return RoomOpenDelegate.ValidationResult(
                    true,
                    null,
                )
            }
            else -> {
                val linkedMap = LinkedHashMap<String, TableInfo.Column>()
                // phrase holds key position 1, matching PRIMARY KEY(`phrase`), so each phrase can
                // occupy only one row.
                linkedMap["phrase"] =
                    TableInfo.Column("phrase", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                linkedMap["date"] =
                    TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val foreignLinkedHashSet = LinkedHashSet<TableInfo.ForeignKey>()
                val referenceLinkedHashSet = LinkedHashSet<TableInfo.Index>()
                val expected =
                    TableInfo(
                        "search_history",
                        linkedMap,
                        foreignLinkedHashSet,
                        referenceLinkedHashSet,
                    )
                val read = TableInfo.read(connection, "search_history")
                if (!expected.equals(read)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "search_history(com.meldetor.appcompose.database.entity.SearchHistoryEntry).\n Expected:\n$expected\n Found:\n$read",
                    )
                }
                return RoomOpenDelegate.ValidationResult(
                    true,
                    null,
                )
            }
        }
    }
}
