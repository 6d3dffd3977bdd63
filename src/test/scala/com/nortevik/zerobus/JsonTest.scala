/*
 * Tests the JSON form of the messages through fromJson and toJson. It covers the key and value
 * formats written, round trips of every sample, and which tokens are accepted or rejected. It also
 * covers how unknown enums, nulls and unknown keys are handled, how clashing oneof members are
 * chosen with and without backwardsCompatible, and the nesting limit of ScalaPbJsonParser.
 */
package com.nortevik.zerobus

import com.fasterxml.jackson.core.JsonParseException
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import scalapb.{GeneratedJsonCompanion, JsonOptions, ScalaPbJsonParser}

class JsonTest {
  import Samples._

  /**
   * Reads one message from fresh JSON text, with default options and a new report collector unless
   * these are given.
   */
  private def read[A](companion: GeneratedJsonCompanion[A], json: String, options: JsonOptions = JsonOptions(), reports: Reports = new Reports): A =
    companion.fromJson(parser(json, options, reports))

  @Test def toJsonWritesSnakeCaseNamesBase64BytesEnumNamesAndNestedOneofs(): Unit = {
    // Expects snake_case keys, bytes as base64 text, the enum by name and nested messages as
    // objects.
    assertEquals("""{"create_stream":{"table_name":"main.events","descriptor_proto":"AQL/","record_type":"PROTO"}}""",
      toJson(EphemeralStreamRequest().withCreateStream(createRequest)))
    assertEquals("""{"offset_id":42,"proto_encoded_record":"cmVj"}""", toJson(ingestProto))
    assertEquals("""{"close_stream_signal":{}}""", toJson(EphemeralStreamResponse().withCloseStreamSignal(close)))
    // An empty message gives an empty object, since every unset field is left out.
    assertEquals("{}", toJson(CreateIngestStreamRequest()))
  }

  @Test def everyMessageSurvivesItsJson(): Unit = {
    for (message <- all) {
      val companion = message.companion.asInstanceOf[GeneratedJsonCompanion[_]]
      assertEquals(message, read(companion, toJson(message)), toJson(message))
    }
  }

  @Test def numbersMayComeAsStrings(): Unit = {
    // 9007199254740993 is 2^53 + 1, which a double cannot hold exactly. Read from a string, it
    // goes through toLong and keeps its last digit.
    assertEquals(IngestRecordRequest(offsetId = Some(9007199254740993L)), read(IngestRecordRequest, """{"offset_id":"9007199254740993"}"""))
    // An enum may also come as its number.
    assertEquals(Some(RecordType.JSON), read(CreateIngestStreamRequest, """{"record_type":2}""").recordType)
  }

  @Test def aValueOfTheWrongTypeThrowsNamingTheField(): Unit = {
    val cases = Seq[(GeneratedJsonCompanion[_], String)](
      IngestRecordResponse -> """{"durability_ack_up_to_offset":true}""",
      IngestRecordResponse -> """{"durability_ack_up_to_offset":"ten"}""",
      CreateIngestStreamRequest -> """{"table_name":5}""",
      CreateIngestStreamRequest -> """{"record_type":{}}""",
      IngestRecordRequest -> """{"proto_encoded_record":[1]}""")
    for ((companion, json) <- cases) {
      val thrown = assertThrows(classOf[JsonParseException], () => read(companion, json))
      // Takes the key from the JSON text. For {"table_name":5}, dropping the first two characters
      // and stopping at the next quote leaves table_name, which the error message must contain.
      val field = json.drop(2).takeWhile(_ != '"')
      assertTrue(thrown.getMessage.contains(field), thrown.getMessage)
    }
    // A message field given a string, a top-level array and a top-level number all throw.
    assertThrows(classOf[JsonParseException], () => read(EphemeralStreamRequest, """{"create_stream":"x"}"""))
    assertThrows(classOf[JsonParseException], () => read(CreateIngestStreamRequest, "[]"))
    assertThrows(classOf[JsonParseException], () => read(CloseStreamSignal, "7"))
  }

  @Test def anUnknownEnumIsReportedAndLeavesTheFieldUnset(): Unit = {
    val reports = new Reports
    // The lower-case name json matches no RecordType, so the field stays unset and exactly one
    // report is made.
    val parsed = read(CreateIngestStreamRequest, """{"table_name":"t","record_type":"json"}""", reports = reports)
    assertEquals(CreateIngestStreamRequest(tableName = Some("t")), parsed)
    assertEquals(1, reports.seen.size)
    assertTrue(reports.seen.head.startsWith("databricks.zerobus.CreateIngestStreamRequest.record_type=json"), reports.seen.head)

    val again = new Reports
    // The later unknown 9 does not overwrite the PROTO read before it, but it is still reported.
    assertEquals(Some(RecordType.PROTO), read(CreateIngestStreamRequest, """{"record_type":"PROTO","record_type":9}""", reports = again).recordType)
    assertTrue(again.seen.head.contains("=9"), again.seen.head)
  }

  @Test def nullsAndUnknownKeysAreSkippedWithTheirNestedValues(): Unit = {
    // Covers an unknown key with nested arrays and objects, a null for a known key, an unknown
    // array key and an unknown float.
    val json = """{"extra":{"a":[1,{"b":null}],"c":{}},"table_name":null,"list":[[],{}],"record_type":"JSON","n":1.5}"""
    assertEquals(CreateIngestStreamRequest(recordType = Some(RecordType.JSON)), read(CreateIngestStreamRequest, json))
    assertEquals(CloseStreamSignal(), read(CloseStreamSignal, """{"a":{"b":[{}]},"c":null}"""))
    assertEquals(EphemeralStreamRequest(), read(EphemeralStreamRequest, """{"create_stream":null}"""))
    // Two objects share one stream. The first read skips the unknown key's array and ends on its
    // END_OBJECT. nextToken then lands on the second START_OBJECT, which fromJson does not step
    // past.
    val parser = Samples.parser("""{"x":[{"y":1}]} {"stream_id":"s"}""")
    assertEquals(CreateIngestStreamResponse(), CreateIngestStreamResponse.fromJson(parser))
    parser.nextToken()
    assertEquals(createResponse.withStreamId("s"), CreateIngestStreamResponse.fromJson(parser))
  }

  @Test def backwardsCompatibleModePicksTheLastDeclaredOneofMemberOtherwiseTheLastInInput(): Unit = {
    val compatible = JsonOptions(backwardsCompatible = true)
    val record = """{"json_record":"j","proto_encoded_record":"cmVj"}"""
    // With compatible options json_record wins, although proto_encoded_record comes later in the
    // input.
    assertEquals(IngestRecordRequest.Record.JsonRecord("j"), read(IngestRecordRequest, record, compatible).record)
    // Without them, the key read last decides.
    assertEquals(IngestRecordRequest.Record.ProtoEncodedRecord(com.google.protobuf.ByteString.copyFromUtf8("rec")), read(IngestRecordRequest, record).record)

    val request = """{"ingest_record":{"offset_id":1},"create_stream":{"table_name":"t"}}"""
    assertTrue(read(EphemeralStreamRequest, request, compatible).payload.isIngestRecord)
    assertTrue(read(EphemeralStreamRequest, request).payload.isCreateStream)

    val response = """{"close_stream_signal":{},"create_stream_response":{},"ingest_record_response":{}}"""
    assertTrue(read(EphemeralStreamResponse, response, compatible).payload.isCloseStreamSignal)
    assertTrue(read(EphemeralStreamResponse, response).payload.isIngestRecordResponse)
  }

  @Test def nestingDeeperThanTheLimitThrows(): Unit = {
    val json = """{"create_stream":{"table_name":"t"}}"""
    def nestedIn(depth: Int): ScalaPbJsonParser = {
      val p = parser(json)
      (1 to depth).foreach(_ => p.incrementRecursionDepth())
      p
    }
    assertEquals(EphemeralStreamRequest().withCreateStream(CreateIngestStreamRequest(Some("t"))),
      EphemeralStreamRequest.fromJson(nestedIn(ScalaPbJsonParser.MaxRecursionDepth - 2)))
    // Starting at 99, the nested message finds 100 levels already taken and throws.
    assertThrows(classOf[JsonParseException], () => EphemeralStreamRequest.fromJson(nestedIn(ScalaPbJsonParser.MaxRecursionDepth - 1)))

    // A read that fails gives its depth back, so the full depth is still there afterwards.
    val failed = parser("""{"create_stream":{"record_type":[]}}""")
    // The array for record_type makes the nested read throw after both levels were taken.
    assertThrows(classOf[JsonParseException], () => EphemeralStreamRequest.fromJson(failed))
    (1 to ScalaPbJsonParser.MaxRecursionDepth).foreach(_ => failed.incrementRecursionDepth())
  }
}
