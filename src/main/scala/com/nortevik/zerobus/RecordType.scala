/*
 * Defines a closed set of three record formats: unspecified, protobuf and JSON. Each format is a
 * case object carrying its wire number, position and name. The companion converts numbers and
 * names back to those objects and links the enum to its protobuf descriptors.
 */
package com.nortevik.zerobus

sealed trait RecordType extends _root_.scalapb.GeneratedEnum {
  type EnumType = RecordType
  /**
   * Each predicate defaults to false, and only the matching case object overrides its own, so
   * exactly one is true for any value.
   */
  def isRecordTypeUnspecified: _root_.scala.Boolean = false
  def isProto: _root_.scala.Boolean = false
  def isJson: _root_.scala.Boolean = false
  def companion: _root_.scalapb.GeneratedEnumCompanion[RecordType] = RecordType
}

object RecordType extends _root_.scalapb.DatabricksEnumCompanion[RecordType] {
  def enumCompanion: _root_.scalapb.GeneratedEnumCompanion[RecordType] = this

  @SerialVersionUID(0L)
  case object RECORD_TYPE_UNSPECIFIED extends RecordType {
    val value = 0
    val index = 0
    val name = "RECORD_TYPE_UNSPECIFIED"
    override def isRecordTypeUnspecified: _root_.scala.Boolean = true
  }
  
  @SerialVersionUID(0L)
  case object PROTO extends RecordType {
    val value = 1
    val index = 1
    val name = "PROTO"
    override def isProto: _root_.scala.Boolean = true
  }
  
  @SerialVersionUID(0L)
  case object JSON extends RecordType {
    val value = 2
    val index = 2
    val name = "JSON"
    override def isJson: _root_.scala.Boolean = true
  }
  
  /**
   * Listed in ascending wire order, so each object's index equals its position here.
   */
  lazy val values: scala.collection.immutable.Seq[RecordType] = scala.collection.immutable.Seq(RECORD_TYPE_UNSPECIFIED, PROTO, JSON)
  /**
   * Maps a wire number to its object, so 2 gives JSON; with no default case, any other number
   * throws a MatchError.
   */
  def fromValue(__value: _root_.scala.Int): RecordType = __value match {
    case 0 => RECORD_TYPE_UNSPECIFIED
    case 1 => PROTO
    case 2 => JSON
  }
  /**
   * Only the exact upper-case names match, so "json" throws a MatchError.
   */
  def fromStringValue(__value: _root_.scala.Predef.String): RecordType = __value match {
    case "RECORD_TYPE_UNSPECIFIED" => RECORD_TYPE_UNSPECIFIED
    case "PROTO" => PROTO
    case "JSON" => JSON
  }
  /**
   * Takes the first enum declared in the service's proto file, so this relies on RecordType being
   * listed first there.
   */
  def javaDescriptor: _root_.com.google.protobuf.Descriptors.EnumDescriptor = ZerobusServiceProto.javaDescriptor.getEnumTypes().get(0)
  def scalaDescriptor: _root_.scalapb.descriptors.EnumDescriptor = ZerobusServiceProto.scalaDescriptor.enums(0)
}
