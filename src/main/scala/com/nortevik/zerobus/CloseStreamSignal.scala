/*
 * Defines an empty message and its companion. It writes zero bytes and an empty JSON body. Every
 * read path skips whatever input it is given and yields a new instance with no fields: binary,
 * descriptor map, PValue and JSON. The companion finds its descriptors at position 5 of
 * ZerobusServiceProto's file descriptor, the same place it holds in that object's
 * messagesCompanions list. Since nothing is stored, any two instances are equal, which the tests
 * rely on when they compare parsed signals with CloseStreamSignal().
 */
package com.nortevik.zerobus

/** Tells the client that the server closes the stream. It has no fields. */
@SerialVersionUID(0L)
final case class CloseStreamSignal(
    ) extends _root_.scalapb.GeneratedMessage with _root_.scalapb.Message[CloseStreamSignal] with _root_.scalapb.lenses.Updatable[CloseStreamSignal] with _root_.scalapb.GeneratedJsonMessage with _root_.scalapb.UnshadedMessageMarker with scala.Product with scala.Serializable {
    /**
     * Zero matches what writeTo emits, so unlike messages with fields no size cache is kept here.
     */
    final override def serializedSize: _root_.scala.Int = 0
    def writeTo(`_output__`: _root_.com.google.protobuf.CodedOutputStream): _root_.scala.Unit = {
    }
    /**
     * Reads tags until readTag returns 0 at the end of input. Every other tag is skipped with its
     * value, so unknown fields are dropped rather than kept.
     */
    def mergeFrom(`_input__`: _root_.com.google.protobuf.CodedInputStream): com.nortevik.zerobus.CloseStreamSignal = {
      var `_done__` = false
      while (!`_done__`) {
        val _tag__ = _input__.readTag()
        _tag__ match {
          case 0 => _done__ = true
          case tag => _input__.skipField(tag)
        }
      }
      com.nortevik.zerobus.CloseStreamSignal(
      )
    }
    // There are no fields, so every number throws MatchError.
    def getFieldByNumber(__fieldNumber: _root_.scala.Int): _root_.scala.Any = throw new MatchError(__fieldNumber)
    def getField(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scalapb.descriptors.PValue = {
      // A descriptor of another message fails this require with IllegalArgumentException before
      // the MatchError below is reached.
      _root_.scala.Predef.require(__field.containingMessage eq companion.scalaDescriptor)
      throw new MatchError(__field)
    }
    def getFieldLegacy(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scala.Any = throw new MatchError(__field)
    def toProtoString: _root_.scala.Predef.String = _root_.scalapb.TextFormat.printToUnicodeString(this)
    override def toString: _root_.scala.Predef.String = _root_.scalapb.ToStringProvider.formatMessage(this, false)
    /**
     * Writes nothing, not even braces. The caller opens and closes the object, so a signal nested
     * in a response prints as {}.
     */
    def toJson(generator: _root_.scalapb.ScalaPbJsonGenerator): _root_.scala.Unit = {
    }
    def toJsonStripInternal(generator: _root_.scalapb.ScalaPbJsonGenerator): _root_.scala.Unit = toJson(generator)
    // No field can hold a non-default value.
    def validateRequired(): _root_.scala.Boolean = false
    /**
     * With no fields to keep, any mask yields an empty instance.
     */
    def applyFieldMaskTree(fieldMaskTree: _root_.scalapb.FieldMaskTree): com.nortevik.zerobus.CloseStreamSignal = com.nortevik.zerobus.CloseStreamSignal(
    )
    def companion: com.nortevik.zerobus.CloseStreamSignal.type = com.nortevik.zerobus.CloseStreamSignal
    // @@protoc_insertion_point(GeneratedMessage[databricks.zerobus.CloseStreamSignal])
}

object CloseStreamSignal extends _root_.scalapb.GeneratedMessageCompanion[com.nortevik.zerobus.CloseStreamSignal] with _root_.scalapb.GeneratedJsonCompanion[com.nortevik.zerobus.CloseStreamSignal] {
  implicit def messageCompanion: _root_.scalapb.GeneratedMessageCompanion[com.nortevik.zerobus.CloseStreamSignal] with _root_.scalapb.GeneratedJsonCompanion[com.nortevik.zerobus.CloseStreamSignal] = this
  def fromFieldsMap(__fieldsMap: scala.collection.immutable.Map[_root_.com.google.protobuf.Descriptors.FieldDescriptor, _root_.scala.Any]): com.nortevik.zerobus.CloseStreamSignal = {
    // Keys belonging to another message type fail the require; an empty map passes and yields an
    // empty instance.
    _root_.scala.Predef.require(__fieldsMap.keys.forall(_.getContainingType() == javaDescriptor), "FieldDescriptor does not match message type.")
    com.nortevik.zerobus.CloseStreamSignal(
    )
  }
  implicit def messageReads: _root_.scalapb.descriptors.Reads[com.nortevik.zerobus.CloseStreamSignal] = _root_.scalapb.descriptors.Reads{
    case _root_.scalapb.descriptors.PMessage(__fieldsMap) =>
      _root_.scala.Predef.require(__fieldsMap.keys.forall(_.containingMessage == scalaDescriptor), "FieldDescriptor does not match message type.")
      com.nortevik.zerobus.CloseStreamSignal(
      )
    // Any PValue other than a PMessage, such as a PString, is rejected here.
    case _ => throw new RuntimeException("Expected PMessage")
  }
  /**
   * Position 5 is this message's place in ZerobusServiceProto.messagesCompanions, and the Scala
   * descriptor below uses the same index, so the two lookups must keep that order.
   */
  def javaDescriptor: _root_.com.google.protobuf.Descriptors.Descriptor = ZerobusServiceProto.javaDescriptor.getMessageTypes().get(5)
  def scalaDescriptor: _root_.scalapb.descriptors.Descriptor = ZerobusServiceProto.scalaDescriptor.messages(5)
  def messageCompanionForFieldNumber(__number: _root_.scala.Int): _root_.scalapb.GeneratedMessageCompanion[_] = throw new MatchError(__number)
  lazy val nestedMessagesCompanions: Seq[_root_.scalapb.GeneratedMessageCompanion[_ <: _root_.scalapb.GeneratedMessage]] = Seq.empty
  def enumCompanionForFieldNumber(__fieldNumber: _root_.scala.Int): _root_.scalapb.GeneratedEnumCompanion[_] = throw new MatchError(__fieldNumber)
  lazy val defaultInstance = com.nortevik.zerobus.CloseStreamSignal(
  )
  implicit class CloseStreamSignalLens[UpperPB](_l: _root_.scalapb.lenses.Lens[UpperPB, com.nortevik.zerobus.CloseStreamSignal]) extends _root_.scalapb.lenses.ObjectLens[UpperPB, com.nortevik.zerobus.CloseStreamSignal](_l) {
  }
  def of(
  ): _root_.com.nortevik.zerobus.CloseStreamSignal = _root_.com.nortevik.zerobus.CloseStreamSignal(
  )
  // @@protoc_insertion_point(GeneratedMessageCompanion[databricks.zerobus.CloseStreamSignal])
  override def fromJson(parser: _root_.scalapb.ScalaPbJsonParser): com.nortevik.zerobus.CloseStreamSignal = {
    // A fresh parser has no current token yet, so it is moved onto the first one. A parser already
    // sitting on this object's START_OBJECT is left there.
    if (parser.currentToken == null) parser.nextToken()
    // A top-level scalar such as 7, or an array, throws here. A null token, meaning the input ran
    // out, falls through and gives an empty instance.
    if (parser.currentToken != _root_.com.fasterxml.jackson.core.JsonToken.START_OBJECT && parser.currentToken != null) throw new _root_.com.fasterxml.jackson.core.JsonParseException(parser, s"Expected '${_root_.com.fasterxml.jackson.core.JsonToken.START_OBJECT}' not '${parser.currentToken}'", parser.currentLocation)
    // Counted before the try, so that a depth error does not lead to an unmatched decrement in the
    // finally.
    parser.incrementRecursionDepth()
    try {
      while ({parser.nextToken() != _root_.com.fasterxml.jackson.core.JsonToken.END_OBJECT && parser.currentToken != null}) {
        // Inside an object every token read here should be a key, so a token without a name throws
        // instead of being skipped.
        if (parser.currentName == null) throw new _root_.com.fasterxml.jackson.core.JsonParseException(parser, s"Expected field name not '${parser.currentToken}'", parser.currentLocation)
        // Every key is unknown and skipped with its value.
        _root_.scalapb.GeneratedJsonMessage.skipToNextField(parser, parser.nextToken())
      }
    } finally {
      // Runs on success and on failure, so a throwing nested read gives its level back.
      parser.decrementRecursionDepth()
    }
    com.nortevik.zerobus.CloseStreamSignal(
    )
  }
  override def fromJsonStripInternal(parser: _root_.scalapb.ScalaPbJsonParser): com.nortevik.zerobus.CloseStreamSignal = fromJson(parser)
  
  // @@protoc_insertion_point(GeneratedJsonCompanion[databricks.zerobus.CloseStreamSignal])
}
