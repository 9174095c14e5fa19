package app.sqlbatch

import androidx.collection.ArrayMap

/**
 * Утилита для пакетной обработки ArrayMap
 */

/**
 * Обрабатывает коллекцию данных пакетами по 999 элементов, выполняя указанную функцию
 * для каждого пакета.
 *
 * Механизм работы:
 * 1. Создает временный пакет размером 999
 * 2. Последовательно добавляет элементы из входной коллекции во временный пакет
 * 3. Когда пакет заполняется (999 элементов) или достигнут конец коллекции - вызывает
 *    переданную функцию fetchBlock с текущим пакетом
 * 4. Если withValues == false, содержимое пакета после вызова переносится в исходную коллекцию
 *
 * Параметр withValues:
 * - true: в пакет копируются ключи вместе со значениями, исходная коллекция не меняется
 * - false: в пакет копируются только ключи (со значением null), а заполненные fetchBlock
 *          значения записываются обратно в исходную коллекцию
 *
 * @param map Входная коллекция, которую нужно обработать
 * @param withValues Флаг, определяющий режим обработки (см. описание выше)
 * @param fetchBlock Функция обратного вызова, которая выполняется для каждого сформированного пакета
 */

inline fun <K, V> fetchInBatches(
    map: ArrayMap<K, V?>,
    withValues: Boolean,
    fetchBlock: (ArrayMap<K, V?>) -> Unit)
{
    // 999 is SQLite's long-standing default limit on bound parameters, so each batch fits in one
    // statement.
    val batchSize = 999;
    val batch = ArrayMap<K, V?>(batchSize);

    var count = 0;
    var i = 0;
    val size = map.size;
    while(i < size)
    {
        if(withValues)
            batch.put(map.keyAt(i), map.valueAt(i));
        else
            batch.put(map.keyAt(i), null);
        i ++;
        count++;
        if(count == batchSize)
        {
            fetchBlock(batch);
            if(!withValues)
                // Every batch key already exists in map, so putAll only replaces values. The size
                // and loop bound stay the same.
                map.putAll(batch as Map<K, V?>)
            // Clearing keeps later batches from repeating keys. For 2000 entries fetchBlock sees
            // 999, 999 and then 2 keys.
            batch.clear();
            count = 0;
        }
    }

    // Обработка оставшихся элементов меньше стандартного пакета
    if(count > 0)
    {
        fetchBlock(batch);
        if(!withValues)
            map.putAll(batch as Map<K, V?>)
    }

}
