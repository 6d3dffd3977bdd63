package scalapb

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.util.JsonParserDelegate

final case class JsonOptions(backwardsCompatible: Boolean = false)

/** Told of each enum name or number that a message read from JSON does not know. */
trait MetricReporter {
  def reportUnknownEnumValue(fullFieldName: String, value: String): Unit
}

/** The Jackson parser the messages read from, with the caller's options and reporter. */
class ScalaPbJsonParser(delegate: JsonParser, options: JsonOptions, metricReporter: MetricReporter)
    extends JsonParserDelegate(delegate) {
  private[this] var recursionDepth = 0

  def getOptions(): JsonOptions = options
  def getMetricReporter(): MetricReporter = metricReporter

  /** Called as each message starts; nesting past MaxRecursionDepth messages throws. */
  @throws[JsonParseException]
  def incrementRecursionDepth(): Unit = {
    if (recursionDepth >= ScalaPbJsonParser.MaxRecursionDepth) {
      throw new JsonParseException(this, s"Messages nested deeper than ${ScalaPbJsonParser.MaxRecursionDepth}", currentLocation())
    }
    recursionDepth += 1
  }

  def decrementRecursionDepth(): Unit = recursionDepth -= 1
}

object ScalaPbJsonParser {
  final val MaxRecursionDepth = 100
}
