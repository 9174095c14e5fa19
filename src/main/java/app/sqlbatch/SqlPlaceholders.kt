package app.sqlbatch

/**
 * Утилиты для создания SQL плейсхолдеров
 */

@JvmField
val EMPTY_ARGS = arrayOf<String>();

/**
 * Добавляет строку плейсхолдеров в StringBuilder
 * @param builder StringBuilder для добавления
 * @param count Количество плейсхолдеров
 */

fun appendPlaceholders(builder: StringBuilder, count: Int)
{
    // A zero or negative count appends nothing. A count of 3 appends "?,?,?", which matches the
    // number of bound arguments.
    for (i in 0 until count)
    {
        builder.append("?")
        if (i < count - 1)
            builder.append(",")
    }
}

/**
 * Создаёт новый StringBuilder
 */

fun newBuilder(): StringBuilder
{
    return StringBuilder()
}
