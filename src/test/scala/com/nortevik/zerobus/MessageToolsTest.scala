/*
 * Tests the generated zerobus messages from Samples for text formatting, field-mask application,
 * validateRequired, lens updates and RecordType lookups. Each test builds the expected message by
 * hand and compares it with what the operation returns on a sample. The only state shared between
 * tests is the immutable sample values.
 */
package com.nortevik.zerobus

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import scalapb.{FieldMaskTree, ToStringProvider}

class MessageToolsTest {
  import Samples._

  /**
   * Builds a mask from path-to-subtree pairs. FieldMaskTree.Empty as a subtree keeps the whole
   * field, while a nested mask descends into a message field and keeps only the paths it names.
   */
  private def mask(paths: (String, FieldMaskTree)*) = FieldMaskTree(paths.toMap)

  @Test def textForm(): Unit = {
    val request = EphemeralStreamRequest().withCreateStream(createRequest)
    // The descriptor bytes 1, 2 and -1 print as the octal escapes \001, \002 and \377, since -1 is
    // the unsigned byte 255. A set oneof member prints as a nested block.
    val text = "create_stream {\n  table_name: \"main.events\"\n  descriptor_proto: \"\\001\\002\\377\"\n  record_type: PROTO\n}\n"
    assertEquals(text, request.toProtoString)
    assertEquals(text, request.toString)
    // With true the fields print on one line, separated by a space, and trim removes the trailing
    // whitespace.
    assertEquals("offset_id: -3 json_record: \"{\\\"a\\\":1}\"", ToStringProvider.formatMessage(ingestJson, true).trim)
    // CloseStreamSignal has no fields set, so its text form is empty.
    assertEquals("", close.toString)
  }

  @Test def fieldMasksKeepNamedFieldsAndDescendIntoOneofMembers(): Unit = {
    // Only record_type survives, and the unnamed optional fields become None.
    assertEquals(CreateIngestStreamRequest(recordType = Some(RecordType.PROTO)), createRequest.applyFieldMaskTree(mask("record_type" -> FieldMaskTree.Empty)))
    // Naming a oneof member keeps that case, and offset_id, which is not named, is cleared.
    assertEquals(IngestRecordRequest(record = ingestJson.record), ingestJson.applyFieldMaskTree(mask("json_record" -> FieldMaskTree.Empty)))
    // The oneof name "record" is not a field path, so the JSON record is dropped and only
    // offset_id stays.
    assertEquals(IngestRecordRequest(Some(-3L)), ingestJson.applyFieldMaskTree(mask("offset_id" -> FieldMaskTree.Empty, "record" -> FieldMaskTree.Empty)))

    val request = EphemeralStreamRequest().withCreateStream(createRequest)
    // An Empty subtree under a message field keeps the nested message unchanged.
    assertEquals(request, request.applyFieldMaskTree(mask("create_stream" -> FieldMaskTree.Empty)))
    assertEquals(EphemeralStreamRequest().withCreateStream(CreateIngestStreamRequest(Some("main.events"))),
      request.applyFieldMaskTree(mask("create_stream" -> mask("table_name" -> FieldMaskTree.Empty))))
    // Masking the unset oneof member clears the member that is set, leaving an empty request.
    assertEquals(EphemeralStreamRequest(), request.applyFieldMaskTree(mask("ingest_record" -> FieldMaskTree.Empty)))

    val response = EphemeralStreamResponse().withCreateStreamResponse(createResponse)
    // The case is kept because it is named, but "other" matches no field, so the nested message is
    // empty.
    assertEquals(EphemeralStreamResponse().withCreateStreamResponse(CreateIngestStreamResponse()),
      response.applyFieldMaskTree(mask("create_stream_response" -> mask("other" -> FieldMaskTree.Empty))))
    // An empty mask keeps nothing.
    assertEquals(EphemeralStreamResponse(), response.applyFieldMaskTree(FieldMaskTree.Empty))
  }

  @Test def validateRequiredIsTrueWhenSomeFieldHoldsANonDefaultValue(): Unit = {
    val closing = EphemeralStreamResponse().withCloseStreamSignal(close)
    // Set(close, closing) acts as a predicate that excludes the only two samples with no field
    // holding a value.
    for (message <- all.filterNot(Set(close, closing))) assertTrue(message.validateRequired(), message.toString)
    // Fields explicitly set to default values ("", empty bytes, RECORD_TYPE_UNSPECIFIED, 0) still
    // fail. The same goes for a oneof case holding an empty message or an empty JSON record, so
    // the check looks at values, not presence.
    val defaults = Seq(CreateIngestStreamRequest(Some(""), Some(com.google.protobuf.ByteString.EMPTY), Some(RecordType.RECORD_TYPE_UNSPECIFIED)),
      CreateIngestStreamResponse(Some("")), IngestRecordRequest(Some(0L)).withJsonRecord(""), IngestRecordResponse(Some(0L)), close,
      EphemeralStreamRequest().withIngestRecord(IngestRecordRequest()), closing, EphemeralStreamResponse())
    for (message <- defaults) assertFalse(message.validateRequired(), message.toString)
  }

  @Test def lensesUpdateNestedFields(): Unit = {
    // Both updates go through the unset createStream case, which the first lens creates before
    // setting table_name.
    val updated = EphemeralStreamRequest().update(_.createStream.tableName := "t", _.createStream.recordType := RecordType.JSON)
    assertEquals(EphemeralStreamRequest().withCreateStream(CreateIngestStreamRequest(tableName = Some("t"), recordType = Some(RecordType.JSON))), updated)
    // Writing through ingestRecord switches the oneof case, which discards the createStream value.
    assertEquals(EphemeralStreamRequest().withIngestRecord(IngestRecordRequest(Some(5L))), updated.update(_.ingestRecord.offsetId := 5L))
    // The optional lenses take an Option, so None clears a field.
    assertEquals(CreateIngestStreamRequest(recordType = Some(RecordType.PROTO)), createRequest.update(_.optionalTableName := None, _.optionalDescriptorProto := None))
    // Setting 0 through a lens stores Some(0L), which compares unequal to an unset field.
    assertEquals(EphemeralStreamResponse().withIngestRecordResponse(IngestRecordResponse(Some(0L))),
      EphemeralStreamResponse().update(_.ingestRecordResponse.durabilityAckUpToOffset := 0L))
  }

  @Test def recordTypeLookups(): Unit = {
    // The values come in numeric order, with JSON at 2.
    assertEquals(Seq(RecordType.RECORD_TYPE_UNSPECIFIED, RecordType.PROTO, RecordType.JSON), RecordType.values)
    assertEquals(RecordType.JSON, RecordType.fromValue(2))
    assertEquals(RecordType.PROTO, RecordType.fromStringValue("PROTO"))
    // An unknown number throws MatchError instead of yielding a fallback value.
    assertThrows(classOf[MatchError], () => RecordType.fromValue(3))
    // Lookup by name is case-sensitive.
    assertThrows(classOf[MatchError], () => RecordType.fromStringValue("json"))
    // Each predicate is true for exactly its own value.
    assertEquals(Seq(true, false, false), RecordType.values.map(_.isRecordTypeUnspecified))
    assertEquals(Seq(false, true, false), RecordType.values.map(_.isProto))
    assertEquals(Seq(false, false, true), RecordType.values.map(_.isJson))
  }
}
