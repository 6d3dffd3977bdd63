/*
 * Tests the RepeatedJsonReaders functions that read a repeated field's JSON value into a Seq. Each
 * reader gets a parser already on the field's first token, along with that token, just as a
 * message's fromJson passes them. The tests cover each element type, dropped nulls, a bare value
 * read as one element, the TypeMapper, strip-internal and proto2 variants, unknown enum values and
 * bad element types. The `on` helper swaps in a new `reports` on each call, so assertions on
 * reports.seen see only the latest parser, and readAll also checks that a reader stops on the
 * closing bracket.
 */
package scalapb

import com.fasterxml.jackson.core.{JsonParseException, JsonToken}
import com.google.protobuf.ByteString
import com.nortevik.zerobus.{IngestRecordResponse, RecordType, Samples}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import RepeatedJsonReaders._

class RepeatedJsonReadersTest {
  /**
   * `on` reassigns this, so it always belongs to the most recently created parser.
   */
  private var reports = new Samples.Reports

  /** A parser on the first token of `json`, as a message's fromJson hands it to a reader. */
  private def on(json: String): ScalaPbJsonParser = {
    reports = new Samples.Reports
    val parser = Samples.parser(json, reports = reports)
    // The parser is moved onto the first token, so currentToken is START_ARRAY for arrays or the
    // value itself for a bare value.
    parser.nextToken()
    parser
  }

  private def readAll[T](json: String)(reader: ScalaPbJsonParser => Seq[T]): Seq[T] = {
    val parser = on(json)
    val values = reader(parser)
    // The reader must stop on the array's closing token, not past it, so the message reader can
    // continue with the next field.
    assertEquals(JsonToken.END_ARRAY, parser.currentToken)
    values
  }

  /**
   * The strip-internal variant forces the offset to -1, which lets a test tell which of the two
   * methods a reader called.
   */
  private object Proto2Responses extends GeneratedProto2Companion[IngestRecordResponse] {
    def fromJsonProto2(parser: ScalaPbJsonParser): IngestRecordResponse = IngestRecordResponse.fromJson(parser)
    def fromJsonStripInternalProto2(parser: ScalaPbJsonParser): IngestRecordResponse = IngestRecordResponse.fromJson(parser).withDurabilityAckUpToOffset(-1L)
  }

  @Test def readsArraysOfEveryKindAndDropsNulls(): Unit = {
    // Passed to every reader as the token the parser currently sits on.
    val t = JsonToken.START_ARRAY
    // The null element is skipped rather than read as a value.
    assertEquals(Seq("a", "b"), readAll("""["a",null,"b"]""")(readRepeatedString(_, "f", t)))
    assertEquals(Seq(ByteString.copyFromUtf8("rec")), readAll("""[null,"cmVj"]""")(readRepeatedByteString(_, "f", t)))
    // Integers are accepted either as JSON numbers or as quoted strings.
    assertEquals(Seq(1, -2), readAll("""[1,"-2"]""")(readRepeatedInt(_, "f", "p.f", t)))
    // 9007199254740993 is 2^53 + 1, which a double cannot hold exactly. Reading it from a string
    // keeps it exact.
    assertEquals(Seq(9007199254740993L, 3L), readAll("""["9007199254740993",3]""")(readRepeatedLong(_, "f", "p.f", t)))
    val floats = readAll("""[1.5,"NaN","-Infinity",2]""")(readRepeatedFloat(_, "f", "p.f", t))
    // NaN is checked separately, because Seq equality uses Scala's ==, which is false for NaN.
    assertEquals(1.5f, floats(0)); assertTrue(floats(1).isNaN); assertEquals(Float.NegativeInfinity, floats(2)); assertEquals(2f, floats(3))
    assertEquals(Seq(0.25, Double.PositiveInfinity), readAll("""[0.25,"Infinity"]""")(readRepeatedDouble(_, "f", "p.f", t)))
    assertEquals(Seq(true, false), readAll("""[true,null,false]""")(readRepeatedBoolean(_, "f", t)))
    // Enum elements are read by name or by number, and 1 reads as PROTO.
    assertEquals(Seq(RecordType.JSON, RecordType.PROTO), readAll("""["JSON",1]""")(readRepeatedEnum(_, "f", "p.f", t, RecordType)))
    // An empty object reads as the default message, and the null between elements is dropped.
    assertEquals(Seq(IngestRecordResponse(Some(1L)), IngestRecordResponse()),
      readAll("""[{"durability_ack_up_to_offset":1},null,{}]""")(readRepeatedMessage(_, "f", t, IngestRecordResponse)))
  }

  @Test def typeMapperStripInternalAndProto2Variants(): Unit = {
    val t = JsonToken.START_ARRAY
    // The mapper's first function converts the read base value to the custom type, and the second
    // converts back.
    val named = TypeMapper[String, Symbol](Symbol(_))(_.name)
    assertEquals(Seq('a), readAll("""["a"]""")(readRepeatedStringWithTypeMapper(_, "f", t, named)))
    // The mapper turns the decoded ByteString into its size, which is 3.
    assertEquals(Seq(3), readAll("""["AAEC"]""")(readRepeatedByteStringWithTypeMapper(_, "f", t, TypeMapper[ByteString, Int](_.size)(_ => ByteString.EMPTY))))
    val doubled = TypeMapper[Int, Long](_ * 2L)(_.toInt)
    assertEquals(Seq(4L), readAll("[2]")(readRepeatedIntWithTypeMapper(_, "f", "p.f", t, doubled)))
    assertEquals(Seq("7"), readAll("[7]")(readRepeatedLongWithTypeMapper(_, "f", "p.f", t, TypeMapper[Long, String](_.toString)(_.toLong))))
    // The float 1.5 is read, then toInt truncates it to 1. The double 2.5 below likewise becomes
    // 2.
    assertEquals(Seq(1), readAll("[1.5]")(readRepeatedFloatWithTypeMapper(_, "f", "p.f", t, TypeMapper[Float, Int](_.toInt)(_.toFloat))))
    assertEquals(Seq(2), readAll("[2.5]")(readRepeatedDoubleWithTypeMapper(_, "f", "p.f", t, TypeMapper[Double, Int](_.toInt)(_.toDouble))))
    assertEquals(Seq("false"), readAll("[false]")(readRepeatedBooleanWithTypeMapper(_, "f", t, TypeMapper[Boolean, String](_.toString)(_.toBoolean))))
    assertEquals(Seq(2), readAll("""["JSON"]""")(readRepeatedEnumWithTypeMapper(_, "f", "p.f", t, RecordType, TypeMapper[RecordType, Int](_.value)(RecordType.fromValue))))
    val offset = TypeMapper[IngestRecordResponse, Long](_.getDurabilityAckUpToOffset)(l => IngestRecordResponse(Some(l)))
    val json = """[{"durability_ack_up_to_offset":5}]"""
    assertEquals(Seq(5L), readAll(json)(readRepeatedMessageWithTypeMapper(_, "f", t, IngestRecordResponse, offset)))
    // For a companion that is not proto2, the strip-internal reader gives the same result as the
    // plain one.
    assertEquals(Seq(IngestRecordResponse(Some(5L))), readAll(json)(readRepeatedMessageStripInternal(_, "f", t, IngestRecordResponse)))
    assertEquals(Seq(5L), readAll(json)(readRepeatedMessageStripInternalWithTypeMapper(_, "f", t, IngestRecordResponse, offset)))
    // The offset stays 5, which shows the plain proto2 reader called fromJsonProto2.
    assertEquals(Seq(IngestRecordResponse(Some(5L))), readAll(json)(readRepeatedMessageProto2(_, "f", t, Proto2Responses)))
    assertEquals(Seq(5L), readAll(json)(readRepeatedMessageProto2WithTypeMapper(_, "f", t, Proto2Responses, offset)))
    // The -1 shows that the strip-internal proto2 readers called fromJsonStripInternalProto2, both
    // directly and before the mapper.
    assertEquals(Seq(IngestRecordResponse(Some(-1L))), readAll(json)(readRepeatedMessageStripInternalProto2(_, "f", t, Proto2Responses)))
    assertEquals(Seq(-1L), readAll(json)(readRepeatedMessageStripInternalProto2WithTypeMapper(_, "f", t, Proto2Responses, offset)))
  }

  @Test def oneBareValueReadsAsASingleElement(): Unit = {
    val parser = on(""""solo"""")
    // A bare value passed with its own token yields one element.
    assertEquals(Seq("solo"), readRepeatedString(parser, "f", parser.currentToken))
    // After a bare value the parser stays on that value rather than moving to a closing bracket.
    assertEquals(JsonToken.VALUE_STRING, parser.currentToken)
    val message = on("""{"durability_ack_up_to_offset":2}""")
    // A bare object is also read as a single message.
    assertEquals(Seq(IngestRecordResponse(Some(2L))), readRepeatedMessage(message, "f", message.currentToken, IngestRecordResponse))
  }

  @Test def unknownEnumElementsAreReportedAndDropped(): Unit = {
    // "json" fails because the name lookup is case-sensitive, and 7 matches no value. Both are
    // reported and dropped, leaving only PROTO.
    assertEquals(Seq(RecordType.PROTO), readAll("""["json","PROTO",7]""")(readRepeatedEnum(_, "f", "p.f", JsonToken.START_ARRAY, RecordType)))
    // Each report names the full field name, followed by the value and its Java class.
    assertEquals(Seq("p.f=json (of class java.lang.String)", "p.f=7 (of class java.lang.Integer)"), reports.seen)
    val bare = on(""""NOPE"""")
    // An unknown bare value yields an empty Seq, not an error.
    assertEquals(Seq.empty, readRepeatedEnum(bare, "f", "p.f", bare.currentToken, RecordType))
    // `on` replaced reports, so this count holds only the bare parser's single report.
    assertEquals(1, reports.seen.size)
  }

  @Test def aWrongElementTypeThrows(): Unit = {
    // An object where an int is expected throws, even after a valid element.
    assertThrows(classOf[JsonParseException], () => readAll("""[1,{}]""")(readRepeatedInt(_, "f", "p.f", JsonToken.START_ARRAY)))
    // Unlike integers, booleans are not accepted from strings.
    assertThrows(classOf[JsonParseException], () => readAll("""["yes"]""")(readRepeatedBoolean(_, "f", JsonToken.START_ARRAY)))
  }
}
