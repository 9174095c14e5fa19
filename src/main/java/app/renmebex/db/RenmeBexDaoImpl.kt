package app.renmebex.db

import android.database.Cursor
import c2.h_2
import com.belnonex.evmelix.db.room.entity.synced_folder.RenmeBexDatabaseEntity
import app.sqlbatch.a_2
import app.sqlbatch.b_2
import g2.k_2
import Y1.A_2
import Y1.j_2
import Y1.r_2
import Y1.v_2
import java.util.ArrayList
import java.util.concurrent.Callable
import qq.s_2

class RenmeBexDaoImpl(__db: r_2) : RenmeBexDao {
    private val __db: r_2 = __db
    private val __insertionAdapterOfRenmeBexDatabaseEntity: j_2<RenmeBexDatabaseEntity>
    private val __deletionAdapterOfRenmeBexDatabaseEntity: A_2
    init {
        this.__insertionAdapterOfRenmeBexDatabaseEntity = RenmeBexInsertAdapter(__db)
        this.__deletionAdapterOfRenmeBexDatabaseEntity = RenmeBexDeleteAllQuery(__db)
    }

    /**
     * Either both the delete and the inserts commit or neither does; the transaction is ended in
     * finally even when an insert throws.
     */
    override fun replaceAll(vararg entities: RenmeBexDatabaseEntity) {
        // Runs the delete and insert of the default implementation in one transaction
        __db.e()
        try {
            super.replaceAll(*entities)
            // Marks success only after every step has run; an exception skips this, so ending the
            // transaction rolls back.
            __db.E()
        } finally {
            __db.i()
        }
    }

    /**
     * Each insert runs in its own transaction, which nests inside the one opened by replaceAll.
     */
    override fun insert(vararg entities: RenmeBexDatabaseEntity): Unit {
        __db.d()
        __db.e()
        try {
            __insertionAdapterOfRenmeBexDatabaseEntity.l(entities)
            __db.E()
        } finally {
            __db.i()
        }
    }

    override fun deleteAll() {
        __db.d()
        // The compiled statement is taken from the adapter and always handed back in the outer
        // finally, even if executing fails.
        val _stmt: k_2 = __deletionAdapterOfRenmeBexDatabaseEntity.b()
        try {
            __db.e()
            try {
                _stmt.I()
                __db.E()
            } finally {
                __db.i()
            }
        } finally {
            __deletionAdapterOfRenmeBexDatabaseEntity.h(_stmt)
        }
    }

    override fun getAllPaths(): s_2<List<RenmeBexDatabaseEntity>> {
        val _sql: String = "SELECT `RenmeBexDatabaseEntity`.`path` AS `path` FROM RenmeBexDatabaseEntity"
        val _statement: v_2 = v_2.i.a(_sql, 0)
        // Queries depend on the RenmeBexDatabaseEntity table so observers are re-run when it
        // changes.
        return h_2.j(__db, false, arrayOf<String>("RenmeBexDatabaseEntity"),
            object : Callable<List<RenmeBexDatabaseEntity>> {
            override fun call(): List<RenmeBexDatabaseEntity> {
                val _cursor: Cursor = b_2.b(__db, _statement, false, null)
                try {
                    // Capacity is sized from the row count to avoid regrowing the list.
                    val _result: MutableList<RenmeBexDatabaseEntity> = ArrayList<RenmeBexDatabaseEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: RenmeBexDatabaseEntity
                        val _tmpPath: String
                        // Column 0 is path, the only selected column.
                        _tmpPath = _cursor.getString(0)
                        _item = RenmeBexDatabaseEntity(_tmpPath)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The bound statement is released when the callable is collected, since the query may
            // run many times.
            protected fun finalize() {
                _statement.g()
            }
        })
    }

    override fun findByPath(path: String): s_2<List<RenmeBexDatabaseEntity>> {
        val _sql: String = "SELECT * FROM RenmeBexDatabaseEntity WHERE path=?"
        val _statement: v_2 = v_2.i.a(_sql, 1)
        // Bind indexes start at 1.
        var _argIndex: Int = 1
        _statement.y0(_argIndex, path)
        return h_2.j(__db, false, arrayOf<String>("RenmeBexDatabaseEntity"),
            object : Callable<List<RenmeBexDatabaseEntity>> {
            override fun call(): List<RenmeBexDatabaseEntity> {
                val _cursor: Cursor = b_2.b(__db, _statement, false, null)
                try {
                    // The column index is looked up by name because the query selects all columns.
                    val _cursorIndexOfPath: Int = a_2.e(_cursor, "path")
                    val _result: MutableList<RenmeBexDatabaseEntity> = ArrayList<RenmeBexDatabaseEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: RenmeBexDatabaseEntity
                        val _tmpPath: String
                        // An empty cursor yields an empty list rather than null.
                        _tmpPath = _cursor.getString(_cursorIndexOfPath)
                        _item = RenmeBexDatabaseEntity(_tmpPath)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.g()
            }
        })
    }

    class RenmeBexInsertAdapter(database: r_2) : j_2<RenmeBexDatabaseEntity>(database) {
        override fun e(): String {
            // OR IGNORE matches the IGNORE conflict strategy declared on insert.
            return "INSERT OR IGNORE INTO `RenmeBexDatabaseEntity` (`path`) VALUES (?)"
        }

        override fun i(statement: k_2, entity: RenmeBexDatabaseEntity) {
            // Binds the path to the single placeholder.
            statement.y0(1, entity.path)
        }
    }

    class RenmeBexDeleteAllQuery(database: r_2) : A_2(database) {
        override fun e(): String {
            return "DELETE FROM RenmeBexDatabaseEntity"
        }
    }

    companion object {
        fun requiredTypes(): List<Class<*>> {
            return emptyList()
        }
    }
}
