/*
 * Checks the protobuf binary form of the messages. Each sample must survive its own bytes, unknown
 * fields and unknown enum numbers are dropped, and parsing merges repeated fields and oneof
 * members in set ways. Inputs are built by writing fields straight to a CodedOutputStream, so the
 * tests can produce byte sequences the messages never write themselves.
 */
package com.nortevik.zerobus

import java.io.ByteArrayOutputStream

import com.google.protobuf.CodedOutputStream
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class BinaryFormTest {
  import Samples._

  private def bytes(write: CodedOutputStream => Unit): Array[Byte] = {
    val out = new ByteArrayOutputStream
    val coded = CodedOutputStream.newInstance(out)
    write(coded)
    // CodedOutputStream buffers internally; without flush the byte array would miss some or all of
    // what was written.
    coded.flush()
    out.toByteArray
  }

  @Test def everyMessageSurvivesItsBytes(): Unit = {
    for (message <- all) {
      val written = message.toByteArray
      // serializedSize must agree with the number of bytes actually produced; a failure is
      // labelled with the message text.
      assertEquals(message.serializedSize, written.length, message.toString)
      // The companion's type parameter is unknown here, so it is cast in order to parse the bytes
      // back.
      val companion = message.companion.asInstanceOf[scalapb.GeneratedMessageCompanion[_ <: scalapb.GeneratedMessage]]
      assertEquals(message, companion.parseFrom(written))
      val stream = new ByteArrayOutputStream
      message.writeTo(stream)
      // writeTo on an OutputStream must produce the same bytes as toByteArray.
      assertArrayEquals(written, stream.toByteArray)
    }
  }

  @Test def unknownFieldsAreSkippedAndDropped(): Unit = {
    val withExtra = bytes { out =>
      out.writeString(1, "t")
      out.writeString(2, "no field 2 in this message")
      out.writeInt64(99, 5L)
      out.writeEnum(4, RecordType.JSON.value)
    }
    val parsed = CreateIngestStreamRequest.parseFrom(withExtra)
    assertEquals(CreateIngestStreamRequest(tableName = Some("t"), recordType = Some(RecordType.JSON)), parsed)
    // Re-encoding shows that fields 2 and 99 were skipped and not kept.
    assertEquals(parsed, CreateIngestStreamRequest.parseFrom(parsed.toByteArray))
  }

  @Test def unknownRecordTypeKeepsTheEarlierValueAndIsCounted(): Unit = {
    val field = "databricks.zerobus.CreateIngestStreamRequest.record_type"
    // The counter is global and shared across tests, so the check expects exactly one more than
    // the count before this parse.
    val before = scalapb.StatsCollector.binarySerdeEnumMatchErrorCount(field)
    val parsed = CreateIngestStreamRequest.parseFrom(bytes { out =>
      out.writeEnum(4, RecordType.PROTO.value)
      // Enum number 7 matches no RecordType, so the PROTO read just before it is kept.
      out.writeEnum(4, 7)
    })
    assertEquals(Some(RecordType.PROTO), parsed.recordType)
    assertEquals(before + 1, scalapb.StatsCollector.binarySerdeEnumMatchErrorCount(field))
  }

  @Test def mergeKeepsAbsentFieldsAndTheLastOneofMemberWins(): Unit = {
    val merged = ingestProto.mergeFrom(com.google.protobuf.CodedInputStream.newInstance(bytes(_.writeString(3, "{}"))))
    assertEquals(IngestRecordRequest(Some(42L), IngestRecordRequest.Record.JsonRecord("{}")), merged)

    val both = bytes { out =>
      // Field 2 and then field 1 are written by hand as tag, length and body. The later
      // create_stream member replaces the ingest_record one.
      out.writeTag(2, 2); out.writeUInt32NoTag(ingestJson.serializedSize); ingestJson.writeTo(out)
      out.writeTag(1, 2); out.writeUInt32NoTag(createRequest.serializedSize); createRequest.writeTo(out)
    }
    assertEquals(EphemeralStreamRequest().withCreateStream(createRequest), EphemeralStreamRequest.parseFrom(both))
    val response = EphemeralStreamResponse.parseFrom(
      EphemeralStreamResponse().withIngestRecordResponse(ingestResponse).toByteArray ++
        EphemeralStreamResponse().withCloseStreamSignal(close).toByteArray)
    assertEquals(EphemeralStreamResponse().withCloseStreamSignal(close), response)

    // Two copies of the same member merge instead of replacing: table_name comes from the first
    // and record_type from the second.
    val split = EphemeralStreamRequest.parseFrom(EphemeralStreamRequest().withCreateStream(CreateIngestStreamRequest(tableName = Some("t"))).toByteArray ++
      EphemeralStreamRequest().withCreateStream(CreateIngestStreamRequest(recordType = Some(RecordType.JSON))).toByteArray)
    assertEquals(EphemeralStreamRequest().withCreateStream(CreateIngestStreamRequest(Some("t"), None, Some(RecordType.JSON))), split)
    val created = EphemeralStreamResponse().withCreateStreamResponse(createResponse)
    // The second copy carries an empty response, which merges into the first and leaves its stream
    // id, so the result equals created.
    assertEquals(created, EphemeralStreamResponse.parseFrom(created.toByteArray ++ created.withCreateStreamResponse(CreateIngestStreamResponse()).toByteArray))
  }
}
