/*
 * Checks that the reflection views of the generated messages agree with one another. This covers
 * descriptor names, round trips through PMessage and through the Java field map, and reparsing
 * each sample's bytes with protobuf's DynamicMessage using only the Java descriptor. It also pins
 * down what the lookups by field number return and which exceptions they throw for undeclared
 * numbers or another message's descriptors. Every check runs over the shared Samples values.
 */
package com.nortevik.zerobus

import com.google.protobuf.{ByteString, DynamicMessage}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import scalapb.descriptors.{PEmpty, PEnum, PString}
import scalapb.{GeneratedMessage, GeneratedMessageCompanion}

import scala.collection.JavaConverters._

class ReflectionTest {
  import Samples._

  /**
   * message.companion is loosely typed, so the cast lets messageReads and fromFieldsMap return a
   * message that can be compared with the sample.
   */
  private def companionOf(message: GeneratedMessage) = message.companion.asInstanceOf[GeneratedMessageCompanion[_ <: GeneratedMessage]]

  @Test def everyDescriptorResolvesToItsOwnName(): Unit = {
    // The count covers every message type the generated file object lists.
    assertEquals(7, ZerobusServiceProto.messagesCompanions.size)
    for (companion <- ZerobusServiceProto.messagesCompanions) {
      // The expected proto name comes from the Scala class name, so the check fails if a generated
      // class name differs from its message name.
      val name = companion.defaultInstance.getClass.getSimpleName
      assertEquals("databricks.zerobus." + name, companion.javaDescriptor.getFullName)
      assertEquals("databricks.zerobus." + name, companion.scalaDescriptor.fullName)
    }
    assertEquals("databricks.zerobus.RecordType", RecordType.javaDescriptor.getFullName)
    assertEquals(RecordType.values.map(_.name), RecordType.scalaDescriptor.values.map(_.name))
    assertEquals(RecordType.JSON.name, RecordType.JSON.javaValueDescriptor.getName)
  }

  @Test def toPMessageReadsBackAndFieldsMapsBuildTheMessage(): Unit = {
    for (message <- all) {
      val companion = companionOf(message)
      // There are two independent round trips: the Scala PMessage view, then the Java field map.
      assertEquals(message, companion.messageReads.read(message.toPMessage))
      assertEquals(message, companion.fromFieldsMap(message.getAllFields))
    }
    // Field 1 is table_name and field 4 is record_type. The Scala view wraps them as PString and
    // PEnum.
    assertEquals(PString("main.events"), createRequest.getField(CreateIngestStreamRequest.scalaDescriptor.findFieldByNumber(1).get))
    assertEquals(PEnum(RecordType.PROTO.scalaValueDescriptor), createRequest.getField(CreateIngestStreamRequest.scalaDescriptor.findFieldByNumber(4).get))
    // An unset optional field reads as PEmpty, not as a default value.
    assertEquals(PEmpty, CreateIngestStreamRequest().getField(CreateIngestStreamRequest.scalaDescriptor.findFieldByNumber(4).get))
  }

  @Test def theBytesParseWithDynamicMessageToTheSameFieldValues(): Unit = {
    for (message <- all) {
      val descriptor = companionOf(message).javaDescriptor
      // No unknown fields means every tag the generated code writes is declared in the Java
      // descriptor.
      val dynamic = DynamicMessage.parseFrom(descriptor, message.toByteArray)
      assertTrue(dynamic.getUnknownFields.asMap.isEmpty)
      for (field <- descriptor.getFields.asScala) {
        // getFieldByNumber returns null for an unset field, so its presence must agree with
        // DynamicMessage.hasField.
        val ours = message.getFieldByNumber(field.getNumber)
        assertEquals(ours != null, dynamic.hasField(field), field.getFullName)
        if (ours != null) dynamic.getField(field) match {
          // Nested messages are compared by their bytes, because a DynamicMessage never equals a
          // generated class. Scalars and enum value descriptors compare directly.
          case nested: DynamicMessage => assertArrayEquals(ours.asInstanceOf[GeneratedMessage].toByteArray, nested.toByteArray)
          case value => assertEquals(ours, value, field.getFullName)
        }
      }
    }
  }

  @Test def fieldLookupsByNumberAndTheirErrors(): Unit = {
    // Enum fields come back as the Java value descriptor, not the Scala enum.
    assertEquals(RecordType.PROTO.javaValueDescriptor, createRequest.getFieldByNumber(4))
    // Number 2 is declared but unset in this message, so the result is null rather than the
    // MatchError an undeclared number gives.
    assertNull(ingestJson.getFieldByNumber(2))
    assertEquals(Some(ByteString.copyFrom(Array[Byte](1, 2, -1))), createRequest.getFieldLegacy(CreateIngestStreamRequest.scalaDescriptor.findFieldByNumber(3).get))
    // Field 3 holds the close signal and is unset here, so the legacy getter yields None.
    assertEquals(None, EphemeralStreamResponse().getFieldLegacy(EphemeralStreamResponse.scalaDescriptor.findFieldByNumber(3).get))
    assertEquals(CreateIngestStreamRequest, EphemeralStreamRequest.messageCompanionForFieldNumber(1))
    assertEquals(CloseStreamSignal, EphemeralStreamResponse.messageCompanionForFieldNumber(3))
    assertEquals(RecordType, CreateIngestStreamRequest.enumCompanionForFieldNumber(4))
    // CreateIngestStreamRequest declares no field 2.
    assertThrows(classOf[MatchError], () => createRequest.getFieldByNumber(2))
    assertThrows(classOf[MatchError], () => IngestRecordRequest.messageCompanionForFieldNumber(1))
    assertThrows(classOf[MatchError], () => EphemeralStreamRequest.enumCompanionForFieldNumber(1))
    // A descriptor from another message is rejected with IllegalArgumentException, and so is a
    // field map built from another message.
    assertThrows(classOf[IllegalArgumentException], () => createRequest.getField(CreateIngestStreamResponse.scalaDescriptor.findFieldByNumber(1).get))
    assertThrows(classOf[IllegalArgumentException], () => CreateIngestStreamRequest.fromFieldsMap(createResponse.getAllFields))
  }
}
