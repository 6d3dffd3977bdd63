package scalapb

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.LongAdder

/** Counts, per full field name, the enum numbers that binary parsing could not match. */
object StatsCollector {
  private[this] val binarySerdeEnumMatchErrors = new ConcurrentHashMap[String, LongAdder]()

  def incBinarySerdeEnumMatchErrorCount(fullFieldName: String): Unit =
    binarySerdeEnumMatchErrors.computeIfAbsent(fullFieldName, _ => new LongAdder).increment()

  def binarySerdeEnumMatchErrorCount(fullFieldName: String): Long = {
    val counter = binarySerdeEnumMatchErrors.get(fullFieldName)
    if (counter == null) 0L else counter.sum()
  }
}
