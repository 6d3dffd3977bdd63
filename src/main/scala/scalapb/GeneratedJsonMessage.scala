package scalapb

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonToken
import com.google.protobuf.ByteString

/** Marks a message whose runtime classes are the plain `scalapb` ones. */
trait UnshadedMessageMarker

/** What every message implements for its JSON form, field masks and the required-field check. */
trait GeneratedJsonMessage {
  def toJson(generator: ScalaPbJsonGenerator): Unit
  def toJsonStripInternal(generator: ScalaPbJsonGenerator): Unit
  def validateRequired(): Boolean
  def applyFieldMaskTree(fieldMaskTree: FieldMaskTree): GeneratedMessage
  def getFieldLegacy(field: descriptors.FieldDescriptor): Any
}

trait GeneratedJsonCompanion[A] {
  def fromJson(parser: ScalaPbJsonParser): A
  def fromJsonStripInternal(parser: ScalaPbJsonParser): A
}

/** Implemented by the companions of the caller's proto2 messages. */
trait GeneratedProto2Companion[T] {
  def fromJsonProto2(parser: ScalaPbJsonParser): T
  def fromJsonStripInternalProto2(parser: ScalaPbJsonParser): T
}

trait DatabricksEnumCompanion[A <: GeneratedEnum] extends GeneratedEnumCompanion[A] {
  def fromStringValue(value: String): A
}

/**
 * Readers for one JSON value each. A reader starts on the value's token and leaves the parser on
 * the last token of that value; a token of the wrong type throws JsonParseException.
 */
object GeneratedJsonMessage {
  private def wrongToken(parser: ScalaPbJsonParser, fieldName: String, expected: String, token: JsonToken): Nothing =
    throw new JsonParseException(parser, s"Expected $expected for field '$fieldName' not '$token'", parser.currentLocation())

  /** A number, or a string that holds one, as protobuf's JSON form writes 64-bit integers. */
  private def readNumber[N](parser: ScalaPbJsonParser, fieldName: String, token: JsonToken, expected: String, allowFloat: Boolean)(
      fromNumber: => N, fromText: String => N): N = token match {
    case JsonToken.VALUE_NUMBER_INT => fromNumber
    case JsonToken.VALUE_NUMBER_FLOAT if allowFloat => fromNumber
    case JsonToken.VALUE_STRING =>
      try fromText(parser.getText)
      catch { case _: NumberFormatException => wrongToken(parser, fieldName, expected, token) }
    case _ => wrongToken(parser, fieldName, expected, token)
  }

  @throws[JsonParseException]
  def readString(parser: ScalaPbJsonParser, fieldName: String, token: JsonToken, options: JsonOptions): String =
    if (token == JsonToken.VALUE_STRING) parser.getText else wrongToken(parser, fieldName, "a string", token)

  /** Base64 text, as JsonGenerator.writeBinary writes it. */
  @throws[JsonParseException]
  def readByteString(parser: ScalaPbJsonParser, fieldName: String, token: JsonToken, options: JsonOptions): ByteString =
    if (token == JsonToken.VALUE_STRING) ByteString.copyFrom(parser.getBinaryValue()) else wrongToken(parser, fieldName, "base64 text", token)

  @throws[JsonParseException]
  def readInt(parser: ScalaPbJsonParser, fieldName: String, fullFieldName: String, token: JsonToken, options: JsonOptions): Int =
    readNumber(parser, fieldName, token, "an int", allowFloat = false)(parser.getIntValue, _.toInt)

  @throws[JsonParseException]
  def readLong(parser: ScalaPbJsonParser, fieldName: String, fullFieldName: String, token: JsonToken, options: JsonOptions): Long =
    readNumber(parser, fieldName, token, "a long", allowFloat = false)(parser.getLongValue, _.toLong)

  /** Also takes the strings "NaN", "Infinity" and "-Infinity". */
  @throws[JsonParseException]
  def readFloat(parser: ScalaPbJsonParser, fieldName: String, fullFieldName: String, token: JsonToken, options: JsonOptions): Float =
    readNumber(parser, fieldName, token, "a float", allowFloat = true)(parser.getFloatValue, _.toFloat)

  @throws[JsonParseException]
  def readDouble(parser: ScalaPbJsonParser, fieldName: String, fullFieldName: String, token: JsonToken, options: JsonOptions): Double =
    readNumber(parser, fieldName, token, "a double", allowFloat = true)(parser.getDoubleValue, _.toDouble)

  @throws[JsonParseException]
  def readBoolean(parser: ScalaPbJsonParser, fieldName: String, token: JsonToken, options: JsonOptions): Boolean = token match {
    case JsonToken.VALUE_TRUE => true
    case JsonToken.VALUE_FALSE => false
    case _ => wrongToken(parser, fieldName, "true or false", token)
  }

  /** A name or a number; one the companion does not know throws the companion's scala.MatchError. */
  @throws[JsonParseException]
  def readEnum[T <: GeneratedEnum](parser: ScalaPbJsonParser, fieldName: String, fullFieldName: String, token: JsonToken,
      companion: DatabricksEnumCompanion[T], options: JsonOptions): T = token match {
    case JsonToken.VALUE_STRING => companion.fromStringValue(parser.getText)
    case JsonToken.VALUE_NUMBER_INT => companion.fromValue(parser.getIntValue)
    case _ => wrongToken(parser, fieldName, "an enum name or number", token)
  }

  /** Skips the current value, with all its children when it is an object or an array. */
  def skipToNextField(parser: ScalaPbJsonParser, token: JsonToken): Unit =
    if (token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY) parser.skipChildren()
}
