package database.openhelper

import app.appcomponent.AuthDependencyHolder
import app.db.util.DbUtil
import app.links.AppLinkClassification
import com.qualarel.zumba.database.FenmeLioDb_Impl
import com.meldetor.appcompose.database.AppDatabase_Impl
import database.base.BaseDatabase
import database.delegate.SpecialVariant
import database.inspect.TableSchemaReader
import database.schema.ColumnSchema
import database.schema.TableSchema
import db.sqlite.SqlConnection

// Open delegate shared by two databases: variant 0 is FenmeLioDb, any other value is AppDatabase.
class DatabaseOpenDelegate private constructor(
    private val variant: Int,
    private val database: BaseDatabase,
    currentVersion: Int,
    identityHash: String,
    legacyHash: String,
) : SpecialVariant(currentVersion, identityHash, legacyHash) {
    /**
     * Variant 0 settings. identityHash must stay equal to the literal that createAllTables writes
     * into room_master_table, so change both together whenever the media_plays schema changes.
     */
    constructor(database: FenmeLioDb_Impl) : this(
        variant = 0,
        database = database,
        currentVersion = 3,
        identityHash = "6d1b94380ce0a9cb2c805757f83481f4",
        legacyHash = "46f5ad19e0e1a2ff1aa2c065617165a6",
    )

    /**
     * Variant 1 settings. The same pairing rule applies to the hash that createAllTables inserts
     * for search_history.
     */
    constructor(database: AppDatabase_Impl) : this(
        variant = 1,
        database = database,
        currentVersion = 2,
        identityHash = "f4fe84da1923a3520fe5b0cee1697920",
        legacyHash = "399f93edddb08d5c94fd8e839d327471",
    )

    /**
     * IF NOT EXISTS makes a repeated call leave existing tables and their rows untouched.
     */
    override fun createAllTables(connection: SqlConnection) {
        when (variant) {
            0 -> {
                // The columns, types and NOT NULL flags here must match what onValidateSchema
                // expects for media_plays, or validation reports a mismatch on open.
                AuthDependencyHolder.execSQL(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `media_plays` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `media_id` TEXT NOT NULL, `device_token` TEXT NOT NULL, `country` TEXT NOT NULL, `play_time` INTEGER NOT NULL, `type` TEXT NOT NULL)"
                )
                AuthDependencyHolder.execSQL(
                    connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // INSERT OR REPLACE keeps a single row at id 42, so running this again overwrites
                // the stored hash instead of adding a second row.
                AuthDependencyHolder.execSQL(
                    connection,
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d1b94380ce0a9cb2c805757f83481f4')"
                )
                return
            }
            else -> {
                // phrase is the primary key, so the same phrase can never occupy two rows.
                AuthDependencyHolder.execSQL(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `search_history` (`phrase` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`phrase`))"
                )
                AuthDependencyHolder.execSQL(
                    connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                AuthDependencyHolder.execSQL(
                    connection,
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4fe84da1923a3520fe5b0cee1697920')"
                )
                return
            }
        }
    }

    /**
     * Only the data table is dropped. room_master_table stays, and the next createAllTables
     * overwrites its row.
     */
    override fun dropAllTables(connection: SqlConnection) {
        when (variant) {
            0 -> {
                AuthDependencyHolder.execSQL(connection, "DROP TABLE IF EXISTS `media_plays`")
                return
            }
            else -> {
                AuthDependencyHolder.execSQL(connection, "DROP TABLE IF EXISTS `search_history`")
                return
            }
        }
    }

    override fun onCreate(connection: SqlConnection) {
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
    override fun onOpen(connection: SqlConnection) {
        when (variant) {
            0 -> (this.database as FenmeLioDb_Impl).handleOpen(connection)
            else -> (this.database as AppDatabase_Impl).handleOpen(connection)
        }
    }

    override fun onPreMigrate(connection: SqlConnection) {
        when (variant) {
            0 -> return
            else -> return
        }
    }

    override fun onPostMigrate(connection: SqlConnection) {
        when (variant) {
            0 -> DbUtil.runPostMigration(connection)
            else -> DbUtil.runPostMigration(connection)
        }
    }

    /**
     * Builds the expected table shape and compares it with the one read from the connection. On a
     * mismatch it returns false and a message with both descriptions.
     */
    override fun onValidateSchema(connection: SqlConnection): AppLinkClassification {
        when (variant) {
            0 -> {
                // LinkedHashMap keeps the declaration order, so the "Expected" text lists columns
                // in the order they are created.
                val linkedMap = LinkedHashMap<String, ColumnSchema>()
                // The first argument is 1 only for the column declared PRIMARY KEY in
                // createAllTables. The last is true for every column, and every column there is
                // NOT NULL.
                linkedMap["id"] =
                    ColumnSchema(1, 1, "id", "INTEGER", null, true)
                linkedMap["media_id"] =
                    ColumnSchema(0, 1, "media_id", "TEXT", null, true)
                linkedMap["device_token"] =
                    ColumnSchema(0, 1, "device_token", "TEXT", null, true)
                linkedMap["country"] =
                    ColumnSchema(0, 1, "country", "TEXT", null, true)
                linkedMap["play_time"] =
                    ColumnSchema(0, 1, "play_time", "INTEGER", null, true)
                linkedMap["type"] =
                    ColumnSchema(0, 1, "type", "TEXT", null, true)
                // Both sets stay empty, so the table read back must report none of either to
                // compare equal.
                val foreignLinkedHashSet = LinkedHashSet<Any>()
                val referenceLinkedHashSet = LinkedHashSet<Any>()
                val expected =
                    TableSchema(
                        "media_plays",
                        linkedMap,
                        foreignLinkedHashSet,
                        referenceLinkedHashSet,
                    )
                val read = TableSchemaReader.read(connection, "media_plays")
                if (!expected.equals(read)) {
                    return AppLinkClassification(
                        false,
                        "media_plays(com.qualarel.zumba.database.entity.MediaPlay).\n Expected:\n$expected\n Found:\n$read",
                        1,
                    )
                }
                return AppLinkClassification(
                    true,
                    null,
                    1,
                )
            }
            else -> {
                val linkedMap = LinkedHashMap<String, ColumnSchema>()
                linkedMap["phrase"] =
                    ColumnSchema(1, 1, "phrase", "TEXT", null, true)
                linkedMap["date"] =
                    ColumnSchema(0, 1, "date", "INTEGER", null, true)
                val foreignLinkedHashSet = LinkedHashSet<Any>()
                val referenceLinkedHashSet = LinkedHashSet<Any>()
                val expected =
                    TableSchema(
                        "search_history",
                        linkedMap,
                        foreignLinkedHashSet,
                        referenceLinkedHashSet,
                    )
                val read = TableSchemaReader.read(connection, "search_history")
                if (!expected.equals(read)) {
                    return AppLinkClassification(
                        false,
                        "search_history(com.meldetor.appcompose.database.entity.SearchHistoryEntry).\n Expected:\n$expected\n Found:\n$read",
                        1,
                    )
                }
                return AppLinkClassification(
                    true,
                    null,
                    1,
                )
            }
        }
    }
}
