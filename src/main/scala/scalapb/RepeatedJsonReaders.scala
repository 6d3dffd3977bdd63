/*
 * Turns the JSON value of a repeated protobuf field into an immutable Seq, reading from a
 * ScalaPbJsonParser whose current token is that value. Every reader follows one pattern: an array
 * is walked token by token until END_ARRAY, null elements are skipped, and each other element goes
 * to a per-type reader. That reader is either one of the imported helpers (readString, readInt,
 * readEnum and the rest) or one of the companion's fromJson variants. A bare non-array value
 * becomes a one-element Seq and a bare null an empty one. The WithTypeMapper variants pass each
 * decoded element through mapper.toCustom, and the enum readers drop unrecognized values and
 * report failed matches to the parser's metric reporter instead of failing.
 */
package scalapb

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonToken
import com.google.protobuf.ByteString

import scala.collection.immutable.VectorBuilder

import GeneratedJsonMessage._

/**
 * The object holds no state of its own; every method reads and moves the parser it is given, so a
 * reader must be called only while the parser sits on the first token of the field's value, and
 * once per field value.
 */
object RepeatedJsonReaders {
  // Repeated String
  @throws[JsonParseException]
  def readRepeatedString(
      parser: ScalaPbJsonParser,
      fieldName: String,
      token: JsonToken
  ): Seq[String] = {
    // VectorBuilder appends in call order, so elements come out in the order they appear in the
    // JSON array, and result() yields an immutable Vector returned as a Seq.
    val builder = new VectorBuilder[String]
    // The token under the parser picks the path: START_ARRAY walks the array, and anything else is
    // treated as one element. Example: ["a", null, "b"] yields Seq("a", "b"), [] yields an empty
    // Seq because the first nextToken is END_ARRAY, and a bare "a" yields Seq("a").
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        // Each pass advances one token. The element reader starts from that token, and the
        // following nextToken call continues from wherever that reader left the parser.
        parser.nextToken() match {
          // The closing bracket ends the loop without being consumed, so when the method returns
          // the parser is still on END_ARRAY.
          case JsonToken.END_ARRAY => done = true
          case other =>
            // Null elements are dropped instead of stored, so [null, null] gives an empty Seq.
            // After the nextToken in the match, currentToken is the token just matched.
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              // The parser's options are fetched afresh for each element and passed to readString
              // with the current token. A JsonParseException from it propagates out of this
              // method, and the partly filled builder is discarded.
              builder += readString(
                parser,
                fieldName,
                parser.currentToken,
                parser.getOptions
              )
            }
        }
      }
    } else {
      // Non-array path: a non-null scalar becomes a one-element list. A top-level null yields an
      // empty Seq, and only in that case is the parser advanced here, one token past the null.
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += readString(
          parser,
          fieldName,
          parser.currentToken,
          parser.getOptions
        )
      } else parser.nextToken()
    }
    // An array with only nulls, an empty array and a bare null all end here with an empty Vector.
    builder.result()
  }

  // Repeated ByteString
  @throws[JsonParseException]
  def readRepeatedByteString(
      parser: ScalaPbJsonParser,
      fieldName: String,
      token: JsonToken
  ): Seq[ByteString] = {
    // Same walk as readRepeatedString, with each non-null element decoded by readByteString
    // instead of readString.
    val builder = new VectorBuilder[ByteString]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            // Only the JSON null token is filtered here; any other token type is left to
            // readByteString to accept or reject.
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              builder += readByteString(
                parser,
                fieldName,
                parser.currentToken,
                parser.getOptions
              )
            }
        }
      }
    } else {
      // A single non-array value is decoded as one ByteString, and a bare null gives an empty Seq
      // after one nextToken.
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += readByteString(
          parser,
          fieldName,
          parser.currentToken,
          parser.getOptions
        )
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Int
  @throws[JsonParseException]
  def readRepeatedInt(
      parser: ScalaPbJsonParser,
      fieldName: String,
      fullFieldName: String,
      token: JsonToken
  ): Seq[Int] = {
    // Same array walk for 32-bit integers. Along with fieldName, fullFieldName is handed to
    // readInt for every element, together with the element's current token and the parser options.
    val builder = new VectorBuilder[Int]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            // Skipping nulls here means [1, null, 2] yields Seq(1, 2), so the result can be
            // shorter than the JSON array.
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              builder += readInt(
                parser,
                fieldName,
                fullFieldName,
                parser.currentToken,
                parser.getOptions
              )
            }
        }
      }
    } else {
      // A bare number is read as a one-element Seq through the same readInt call used inside the
      // array.
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += readInt(
          parser,
          fieldName,
          fullFieldName,
          parser.currentToken,
          parser.getOptions
        )
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Long
  @throws[JsonParseException]
  def readRepeatedLong(
      parser: ScalaPbJsonParser,
      fieldName: String,
      fullFieldName: String,
      token: JsonToken
  ): Seq[Long] = {
    // Same walk as readRepeatedInt with readLong for each element; fieldName and fullFieldName are
    // forwarded the same way.
    val builder = new VectorBuilder[Long]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            // Each non-null element is read from the token just reached; nothing is added for a
            // null element.
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              builder += readLong(
                parser,
                fieldName,
                fullFieldName,
                parser.currentToken,
                parser.getOptions
              )
            }
        }
      }
    } else {
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += readLong(
          parser,
          fieldName,
          fullFieldName,
          parser.currentToken,
          parser.getOptions
        )
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Float
  @throws[JsonParseException]
  def readRepeatedFloat(
      parser: ScalaPbJsonParser,
      fieldName: String,
      fullFieldName: String,
      token: JsonToken
  ): Seq[Float] = {
    // Same walk with readFloat per element, so the result holds Float values in array order.
    val builder = new VectorBuilder[Float]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            // The token check comes before the call, so readFloat is never invoked on a JSON null
            // element.
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              builder += readFloat(
                parser,
                fieldName,
                fullFieldName,
                parser.currentToken,
                parser.getOptions
              )
            }
        }
      }
    } else {
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += readFloat(
          parser,
          fieldName,
          fullFieldName,
          parser.currentToken,
          parser.getOptions
        )
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Double
  @throws[JsonParseException]
  def readRepeatedDouble(
      parser: ScalaPbJsonParser,
      fieldName: String,
      fullFieldName: String,
      token: JsonToken
  ): Seq[Double] = {
    // Same walk with readDouble per element; a bare non-array value gives one Double.
    val builder = new VectorBuilder[Double]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            // A failure inside readDouble stops the whole field, because nothing here catches it.
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              builder += readDouble(
                parser,
                fieldName,
                fullFieldName,
                parser.currentToken,
                parser.getOptions
              )
            }
        }
      }
    } else {
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += readDouble(
          parser,
          fieldName,
          fullFieldName,
          parser.currentToken,
          parser.getOptions
        )
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Boolean
  @throws[JsonParseException]
  def readRepeatedBoolean(
      parser: ScalaPbJsonParser,
      fieldName: String,
      token: JsonToken
  ): Seq[Boolean] = {
    // Same walk for booleans. Like the String and ByteString readers, this one takes no
    // fullFieldName, so readBoolean gets only fieldName, the token and the options.
    val builder = new VectorBuilder[Boolean]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              builder += readBoolean(
                parser,
                fieldName,
                parser.currentToken,
                parser.getOptions
              )
            }
        }
      }
    } else {
      // A bare boolean value becomes Seq of that one value, and a bare null gives an empty Seq.
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += readBoolean(
          parser,
          fieldName,
          parser.currentToken,
          parser.getOptions
        )
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated String with TypeMapper
  @throws[JsonParseException]
  def readRepeatedStringWithTypeMapper[T](
      parser: ScalaPbJsonParser,
      fieldName: String,
      token: JsonToken,
      mapper: TypeMapper[String, T]
  ): Seq[T] = {
    // Elements are first read as plain Strings and then converted one by one with mapper.toCustom,
    // so the result holds values of type T. A null element is skipped before the mapper is ever
    // called.
    val builder = new VectorBuilder[T]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              // toCustom runs only after readString returns. An exception from the mapper
              // propagates like a parse failure and aborts the whole field.
              builder += mapper.toCustom(
                readString(
                  parser,
                  fieldName,
                  parser.currentToken,
                  parser.getOptions
                )
              )
            }
        }
      }
    } else {
      // The single-value path applies the same mapper, so a bare string yields a one-element Seq
      // of T.
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += mapper.toCustom(
          readString(parser, fieldName, parser.currentToken, parser.getOptions)
        )
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated ByteString with TypeMapper
  @throws[JsonParseException]
  def readRepeatedByteStringWithTypeMapper[T](
      parser: ScalaPbJsonParser,
      fieldName: String,
      token: JsonToken,
      mapper: TypeMapper[ByteString, T]
  ): Seq[T] = {
    // Same as readRepeatedByteString, except each decoded ByteString is converted with
    // mapper.toCustom before it is stored.
    val builder = new VectorBuilder[T]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              builder += mapper.toCustom(
                readByteString(
                  parser,
                  fieldName,
                  parser.currentToken,
                  parser.getOptions
                )
              )
            }
        }
      }
    } else {
      // A bare value is decoded and mapped once; a bare null yields an empty Seq without calling
      // the mapper.
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += mapper.toCustom(
          readByteString(
            parser,
            fieldName,
            parser.currentToken,
            parser.getOptions
          )
        )
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Int with TypeMapper
  @throws[JsonParseException]
  def readRepeatedIntWithTypeMapper[T](
      parser: ScalaPbJsonParser,
      fieldName: String,
      fullFieldName: String,
      token: JsonToken,
      mapper: TypeMapper[Int, T]
  ): Seq[T] = {
    // Each element is read with readInt, receiving fieldName and fullFieldName as in
    // readRepeatedInt, and the resulting Int goes through mapper.toCustom.
    val builder = new VectorBuilder[T]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              // Mapping happens per element inside the loop, so the mapper sees elements in array
              // order, each exactly once.
              builder += mapper.toCustom(
                readInt(
                  parser,
                  fieldName,
                  fullFieldName,
                  parser.currentToken,
                  parser.getOptions
                )
              )
            }
        }
      }
    } else {
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += mapper.toCustom(
          readInt(
            parser,
            fieldName,
            fullFieldName,
            parser.currentToken,
            parser.getOptions
          )
        )
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Long with TypeMapper
  @throws[JsonParseException]
  def readRepeatedLongWithTypeMapper[T](
      parser: ScalaPbJsonParser,
      fieldName: String,
      fullFieldName: String,
      token: JsonToken,
      mapper: TypeMapper[Long, T]
  ): Seq[T] = {
    // Long elements are read exactly as in readRepeatedLong and then mapped to T.
    val builder = new VectorBuilder[T]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              // A null element never reaches readLong or the mapper.
              builder += mapper.toCustom(
                readLong(
                  parser,
                  fieldName,
                  fullFieldName,
                  parser.currentToken,
                  parser.getOptions
                )
              )
            }
        }
      }
    } else {
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += mapper.toCustom(
          readLong(
            parser,
            fieldName,
            fullFieldName,
            parser.currentToken,
            parser.getOptions
          )
        )
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Float with TypeMapper
  @throws[JsonParseException]
  def readRepeatedFloatWithTypeMapper[T](
      parser: ScalaPbJsonParser,
      fieldName: String,
      fullFieldName: String,
      token: JsonToken,
      mapper: TypeMapper[Float, T]
  ): Seq[T] = {
    // Float elements are read exactly as in readRepeatedFloat and then mapped to T.
    val builder = new VectorBuilder[T]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              // The mapper receives the Float that readFloat produced for the current token.
              builder += mapper.toCustom(
                readFloat(
                  parser,
                  fieldName,
                  fullFieldName,
                  parser.currentToken,
                  parser.getOptions
                )
              )
            }
        }
      }
    } else {
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += mapper.toCustom(
          readFloat(
            parser,
            fieldName,
            fullFieldName,
            parser.currentToken,
            parser.getOptions
          )
        )
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Double with TypeMapper
  @throws[JsonParseException]
  def readRepeatedDoubleWithTypeMapper[T](
      parser: ScalaPbJsonParser,
      fieldName: String,
      fullFieldName: String,
      token: JsonToken,
      mapper: TypeMapper[Double, T]
  ): Seq[T] = {
    // Double elements are read exactly as in readRepeatedDouble and then mapped to T.
    val builder = new VectorBuilder[T]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              // The result preserves array order with nulls removed, after the mapper is applied.
              builder += mapper.toCustom(
                readDouble(
                  parser,
                  fieldName,
                  fullFieldName,
                  parser.currentToken,
                  parser.getOptions
                )
              )
            }
        }
      }
    } else {
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += mapper.toCustom(
          readDouble(
            parser,
            fieldName,
            fullFieldName,
            parser.currentToken,
            parser.getOptions
          )
        )
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Boolean with TypeMapper
  @throws[JsonParseException]
  def readRepeatedBooleanWithTypeMapper[T](
      parser: ScalaPbJsonParser,
      fieldName: String,
      token: JsonToken,
      mapper: TypeMapper[Boolean, T]
  ): Seq[T] = {
    // Boolean elements are read exactly as in readRepeatedBoolean and then mapped to T.
    val builder = new VectorBuilder[T]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              builder += mapper.toCustom(
                readBoolean(
                  parser,
                  fieldName,
                  parser.currentToken,
                  parser.getOptions
                )
              )
            }
        }
      }
    } else {
      // A bare boolean is read and mapped once, giving a one-element Seq of T.
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += mapper.toCustom(
          readBoolean(
            parser,
            fieldName,
            parser.currentToken,
            parser.getOptions
          )
        )
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Enum
  @throws[JsonParseException]
  def readRepeatedEnum[T <: GeneratedEnum](
      parser: ScalaPbJsonParser,
      fieldName: String,
      fullFieldName: String,
      token: JsonToken,
      companion: DatabricksEnumCompanion[T]
  ): Seq[T] = {
    // Unlike the other readers, a bad enum element does not abort the field. Unrecognized values
    // are dropped, and a scala.MatchError from readEnum is reported and skipped, while any other
    // exception still propagates. Example: three elements where one is null, one decodes to an
    // unrecognized value and one to a known value give a one-element Seq.
    val builder = new VectorBuilder[T]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              // The try wraps a single element, so after a MatchError the loop goes on and reads
              // the next element.
              try {
                // readEnum gets the companion as well as both field names, the current token and
                // the options, and returns a value of the enum type T.
                val enumValue = readEnum[T](
                  parser,
                  fieldName,
                  fullFieldName,
                  parser.currentToken,
                  companion,
                  parser.getOptions
                )
                // Values flagged isUnrecognized are filtered out here, so the returned Seq holds
                // only values the companion recognized.
                if (!enumValue.isUnrecognized) {
                  builder += enumValue
                }
              } catch {
                // Only MatchError is caught. Its message and fullFieldName go to the parser's
                // metric reporter, and nothing is added for that element.
                case ex: scala.MatchError =>
                  parser.getMetricReporter.reportUnknownEnumValue(
                    fullFieldName,
                    ex.getMessage()
                  )
              }
            }
        }
      }
    } else {
      // A bare enum value gets the same filtering and MatchError reporting as an array element; a
      // bare null yields an empty Seq after advancing the parser.
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        try {
          val enumValue = readEnum[T](
            parser,
            fieldName,
            fullFieldName,
            parser.currentToken,
            companion,
            parser.getOptions
          )
          if (!enumValue.isUnrecognized) {
            builder += enumValue
          }
        } catch {
          case ex: scala.MatchError =>
            parser.getMetricReporter
              .reportUnknownEnumValue(fullFieldName, ex.getMessage())
        }
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Enum with TypeMapper
  @throws[JsonParseException]
  def readRepeatedEnumWithTypeMapper[T <: GeneratedEnum, M](
      parser: ScalaPbJsonParser,
      fieldName: String,
      fullFieldName: String,
      token: JsonToken,
      companion: DatabricksEnumCompanion[T],
      mapper: TypeMapper[T, M]
  ): Seq[M] = {
    // Same filtering and reporting as readRepeatedEnum. The mapper is applied only to recognized
    // values, so toCustom never receives an unrecognized enum.
    val builder = new VectorBuilder[M]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              try {
                val enumValue = readEnum[T](
                  parser,
                  fieldName,
                  fullFieldName,
                  parser.currentToken,
                  companion,
                  parser.getOptions
                )
                if (!enumValue.isUnrecognized) {
                  // mapper.toCustom runs inside the same try as readEnum.
                  builder += mapper.toCustom(enumValue)
                }
              } catch {
                // Because the try also covers mapper.toCustom, a MatchError thrown inside the
                // mapper is likewise reported as an unknown enum value, and that element is
                // dropped.
                case ex: scala.MatchError =>
                  parser.getMetricReporter.reportUnknownEnumValue(
                    fullFieldName,
                    ex.getMessage()
                  )
              }
            }
        }
      }
    } else {
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        try {
          val enumValue = readEnum[T](
            parser,
            fieldName,
            fullFieldName,
            parser.currentToken,
            companion,
            parser.getOptions
          )
          if (!enumValue.isUnrecognized) {
            // The single-value path maps only a recognized value; an unrecognized one leaves the
            // Seq empty.
            builder += mapper.toCustom(enumValue)
          }
        } catch {
          case ex: scala.MatchError =>
            parser.getMetricReporter
              .reportUnknownEnumValue(fullFieldName, ex.getMessage())
        }
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Message
  @throws[JsonParseException]
  def readRepeatedMessage[T <: GeneratedMessage with Message[T]](
      parser: ScalaPbJsonParser,
      fieldName: String,
      token: JsonToken,
      companion: GeneratedMessageCompanion[T] with GeneratedJsonCompanion[T]
  ): Seq[T] = {
    // Each non-null element is parsed by the companion's fromJson, which takes the parser
    // positioned on the element's first token, so nested messages are read from the same parser.
    val builder = new VectorBuilder[T]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              // fieldName is not passed to fromJson; the element is read entirely by the companion
              // from the current parser position.
              builder += companion.fromJson(parser)
            }
        }
      }
    } else {
      // A bare message value, not wrapped in an array, is read as a one-message list.
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += companion.fromJson(parser)
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Message with TypeMapper
  @throws[JsonParseException]
  def readRepeatedMessageWithTypeMapper[T <: GeneratedMessage
    with Message[T], M](
      parser: ScalaPbJsonParser,
      fieldName: String,
      token: JsonToken,
      companion: GeneratedMessageCompanion[T] with GeneratedJsonCompanion[T],
      mapper: TypeMapper[T, M]
  ): Seq[M] = {
    // Each message is fully parsed by fromJson before toCustom converts it, and only the converted
    // value is kept.
    val builder = new VectorBuilder[M]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              // A failure in either fromJson or the mapper propagates and ends reading of the
              // field.
              builder += mapper.toCustom(companion.fromJson(parser))
            }
        }
      }
    } else {
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += mapper.toCustom(companion.fromJson(parser))
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Message (StripInternal)
  @throws[JsonParseException]
  def readRepeatedMessageStripInternal[T <: GeneratedMessage
    with Message[T]](
      parser: ScalaPbJsonParser,
      fieldName: String,
      token: JsonToken,
      companion: GeneratedMessageCompanion[T] with GeneratedJsonCompanion[T]
  ): Seq[T] = {
    // Same walk as readRepeatedMessage, except that elements are parsed with
    // fromJsonStripInternal.
    val builder = new VectorBuilder[T]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              // Null elements are still skipped before the companion is called.
              builder += companion.fromJsonStripInternal(parser)
            }
        }
      }
    } else {
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += companion.fromJsonStripInternal(parser)
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Message (StripInternal) with TypeMapper
  @throws[JsonParseException]
  def readRepeatedMessageStripInternalWithTypeMapper[T <: GeneratedMessage
    with Message[T], M](
      parser: ScalaPbJsonParser,
      fieldName: String,
      token: JsonToken,
      companion: GeneratedMessageCompanion[T] with GeneratedJsonCompanion[T],
      mapper: TypeMapper[T, M]
  ): Seq[M] = {
    // Combines the fromJsonStripInternal parsing of the previous reader with a per-element
    // mapper.toCustom.
    val builder = new VectorBuilder[M]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              builder += mapper.toCustom(companion.fromJsonStripInternal(parser))
            }
        }
      }
    } else {
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += mapper.toCustom(companion.fromJsonStripInternal(parser))
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Message (Proto2)
  @throws[JsonParseException]
  def readRepeatedMessageProto2[T](
      parser: ScalaPbJsonParser,
      fieldName: String,
      token: JsonToken,
      companion: GeneratedProto2Companion[T]
  ): Seq[T] = {
    // The element type here has no GeneratedMessage bound. Parsing is done entirely by the
    // GeneratedProto2Companion's fromJsonProto2, and the array and null handling is unchanged.
    val builder = new VectorBuilder[T]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              // Each non-null array element is handed to fromJsonProto2 with the parser on its
              // first token.
              builder += companion.fromJsonProto2(parser)
            }
        }
      }
    } else {
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += companion.fromJsonProto2(parser)
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Message (Proto2) with TypeMapper
  @throws[JsonParseException]
  def readRepeatedMessageProto2WithTypeMapper[T, M](
      parser: ScalaPbJsonParser,
      fieldName: String,
      token: JsonToken,
      companion: GeneratedProto2Companion[T],
      mapper: TypeMapper[T, M]
  ): Seq[M] = {
    // fromJsonProto2 parses each element, and mapper.toCustom then turns it into M.
    val builder = new VectorBuilder[M]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              builder += mapper.toCustom(companion.fromJsonProto2(parser))
            }
        }
      }
    } else {
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += mapper.toCustom(companion.fromJsonProto2(parser))
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Message (Proto2 StripInternal)
  @throws[JsonParseException]
  def readRepeatedMessageStripInternalProto2[T](
      parser: ScalaPbJsonParser,
      fieldName: String,
      token: JsonToken,
      companion: GeneratedProto2Companion[T]
  ): Seq[T] = {
    // Same walk with fromJsonStripInternalProto2 as the element parser.
    val builder = new VectorBuilder[T]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              builder += companion.fromJsonStripInternalProto2(parser)
            }
        }
      }
    } else {
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += companion.fromJsonStripInternalProto2(parser)
      } else parser.nextToken()
    }
    builder.result()
  }

  // Repeated Message (Proto2 StripInternal) with TypeMapper
  @throws[JsonParseException]
  def readRepeatedMessageStripInternalProto2WithTypeMapper[T, M](
      parser: ScalaPbJsonParser,
      fieldName: String,
      token: JsonToken,
      companion: GeneratedProto2Companion[T],
      mapper: TypeMapper[T, M]
  ): Seq[M] = {
    // Combines fromJsonStripInternalProto2 parsing with a per-element mapper, following the same
    // array, null and single-value rules as every other reader here.
    val builder = new VectorBuilder[M]
    if (parser.currentToken == JsonToken.START_ARRAY) {
      var done = false
      while (!done) {
        parser.nextToken() match {
          case JsonToken.END_ARRAY => done = true
          case other =>
            if (parser.currentToken != JsonToken.VALUE_NULL) {
              builder += mapper.toCustom(
                companion.fromJsonStripInternalProto2(parser)
              )
            }
        }
      }
    } else {
      if (parser.currentToken != JsonToken.VALUE_NULL) {
        builder += mapper.toCustom(companion.fromJsonStripInternalProto2(parser))
      } else parser.nextToken()
    }
    // After an array, the parser is still on END_ARRAY when the mapped Seq is returned; after a
    // bare null, it has moved one token past the null.
    builder.result()
  }
}
