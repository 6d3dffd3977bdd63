/*
 * Shared fixtures: one sample of each message, a list that adds the oneof wrappers, and helpers
 * that drive ScalaPB's Jackson-based JSON writer and parser. toJson and parser both create their
 * generator or parser from one JsonFactory. Reports records unknown-enum callbacks so that tests
 * can assert on them afterwards.
 */
package com.nortevik.zerobus

import java.io.StringWriter

import com.fasterxml.jackson.core.JsonFactory
import com.google.protobuf.ByteString
import scalapb.{GeneratedJsonMessage, JsonOptions, MetricReporter, ScalaPbJsonGenerator, ScalaPbJsonParser}

import scala.collection.mutable.ArrayBuffer

/** One message of each kind with every field set, and the JSON plumbing the tests share. */
object Samples {
  /**
   * The byte -1 (0xFF) lies outside the printable range, which exercises escaping in the text
   * form.
   */
  val createRequest = CreateIngestStreamRequest(Some("main.events"), Some(ByteString.copyFrom(Array[Byte](1, 2, -1))), Some(RecordType.PROTO))
  val createResponse = CreateIngestStreamResponse(Some("stream-7"))
  val ingestProto = IngestRecordRequest(Some(42L), IngestRecordRequest.Record.ProtoEncodedRecord(ByteString.copyFromUtf8("rec")))
  /**
   * A negative offset checks that signed values survive text, reflection and byte round trips.
   */
  val ingestJson = IngestRecordRequest(Some(-3L), IngestRecordRequest.Record.JsonRecord("""{"a":1}"""))
  val ingestResponse = IngestRecordResponse(Some(41L))
  /**
   * It has no fields, so it serves as the all-default case.
   */
  val close = CloseStreamSignal()

  /**
   * The element type joins GeneratedMessage and GeneratedJsonMessage, so the same list serves both
   * the reflection and the JSON tests. It holds each request and response wrapper case once.
   */
  val all: Seq[scalapb.GeneratedMessage with GeneratedJsonMessage] = Seq(
    createRequest, createResponse, ingestProto, ingestJson, ingestResponse, close,
    EphemeralStreamRequest().withCreateStream(createRequest),
    EphemeralStreamRequest().withIngestRecord(ingestJson),
    EphemeralStreamResponse().withCreateStreamResponse(createResponse),
    EphemeralStreamResponse().withIngestRecordResponse(ingestResponse),
    EphemeralStreamResponse().withCloseStreamSignal(close))

  /**
   * The factory is reused, and each call creates a fresh generator or parser from it.
   */
  private val factory = new JsonFactory()

  def toJson(message: GeneratedJsonMessage): String = {
    val out = new StringWriter
    val generator = new ScalaPbJsonGenerator(factory.createGenerator(out))
    // The object braces are written here, around the fields that message.toJson writes.
    generator.writeStartObject()
    message.toJson(generator)
    generator.writeEndObject()
    // Closing the generator flushes it into the StringWriter before the text is read.
    generator.close()
    out.toString
  }

  /** Collects what the parser reports, as "fullFieldName=value". */
  class Reports extends MetricReporter {
    /**
     * It only grows, so tests that need a clean count must use a new Reports.
     */
    val seen = ArrayBuffer[String]()
    def reportUnknownEnumValue(fullFieldName: String, value: String): Unit = seen += s"$fullFieldName=$value"
  }

  /**
   * If no reports argument is given, a fresh Reports is created for each call.
   */
  def parser(json: String, options: JsonOptions = JsonOptions(), reports: Reports = new Reports): ScalaPbJsonParser =
    new ScalaPbJsonParser(factory.createParser(json), options, reports)
}
