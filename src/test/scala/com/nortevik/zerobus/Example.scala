/*
 * Runs two sample requests through the binary form and through JSON. For each it prints the JSON
 * and whether each copy equals the original. Unknown enum values met while reading JSON are
 * printed to standard error.
 */
package com.nortevik.zerobus

import java.io.StringWriter

import com.fasterxml.jackson.core.JsonFactory
import scalapb.{JsonOptions, MetricReporter, ScalaPbJsonGenerator, ScalaPbJsonParser}

/** The README's example: two requests through bytes and through JSON. */
object Example {
  def main(args: Array[String]): Unit = {
    val factory = new JsonFactory()
    val reporter = new MetricReporter {
      def reportUnknownEnumValue(fullFieldName: String, value: String): Unit = System.err.println(s"unknown $fullFieldName: $value")
    }
    val requests = Seq(
      EphemeralStreamRequest().withCreateStream(CreateIngestStreamRequest(tableName = Some("main.events"), recordType = Some(RecordType.JSON))),
      EphemeralStreamRequest().withIngestRecord(IngestRecordRequest(offsetId = Some(1L)).withJsonRecord("""{"id":1}""")))
    for (request <- requests) {
      val fromBytes = EphemeralStreamRequest.parseFrom(request.toByteArray)

      val out = new StringWriter
      val generator = new ScalaPbJsonGenerator(factory.createGenerator(out))
      // toJson writes only the fields, so the enclosing braces are written here.
      generator.writeStartObject()
      request.toJson(generator)
      generator.writeEndObject()
      // Closing flushes the generator into the StringWriter; before that the text may be
      // incomplete.
      generator.close()
      val json = out.toString
      val fromJson = EphemeralStreamRequest.fromJson(new ScalaPbJsonParser(factory.createParser(json), JsonOptions(), reporter))

      println(json)
      println(s"bytes round trip equal: ${fromBytes == request}, JSON round trip equal: ${fromJson == request}")
    }
  }
}
