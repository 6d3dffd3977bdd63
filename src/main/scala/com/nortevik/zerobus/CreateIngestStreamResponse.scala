/*
 * Holds one optional string, the stream id, as field number 1. It converts it between the protobuf
 * wire form, descriptor maps, PValues and JSON under the key stream_id. Absent and present are
 * kept apart throughout: None writes nothing on the wire or in JSON, while Some("") is written and
 * read back as Some(""). Binary reading merges onto the current value, the last occurrence of
 * field 1 wins, and unknown fields are skipped and lost. The companion takes its descriptors from
 * position 1 of ZerobusServiceProto, matching this message's place in its messagesCompanions list.
 */
package com.nortevik.zerobus

/** @param streamId
  *   Id of the stream that the create call made.
  */
@SerialVersionUID(0L)
final case class CreateIngestStreamResponse(
    streamId: _root_.scala.Option[_root_.scala.Predef.String] = _root_.scala.None
    ) extends _root_.scalapb.GeneratedMessage with _root_.scalapb.Message[CreateIngestStreamResponse] with _root_.scalapb.lenses.Updatable[CreateIngestStreamResponse] with _root_.scalapb.GeneratedJsonMessage with _root_.scalapb.UnshadedMessageMarker with scala.Product with scala.Serializable {
    @transient private[this] var __serializedSizeCachedValue: _root_.scala.Int = 0
    private[this] def __computeSerializedValue(): _root_.scala.Int = {
      var __size = 0
      if (streamId.isDefined) {
        val __value = streamId.get
        // computeStringSize counts the tag, the length prefix and the UTF-8 bytes. For Some("ab")
        // that is 1 + 1 + 2 = 4 bytes.
        __size += _root_.com.google.protobuf.CodedOutputStream.computeStringSize(1, __value)
      };
      __size
    }
    final override def serializedSize: _root_.scala.Int = {
      var __size = __serializedSizeCachedValue
      // A message whose true size is 0, that is with streamId None, is recomputed on every call,
      // which costs little since nothing is set. The cache write is unsynchronized, but every
      // thread computes the same value.
      if (__size == 0) {
        __size = __computeSerializedValue()
        __serializedSizeCachedValue = __size
      }
      __size
    }
    
    def writeTo(`_output__`: _root_.com.google.protobuf.CodedOutputStream): _root_.scala.Unit = {
      // Only a Some is written, so None and Some("") give different bytes: nothing, versus the tag
      // with a zero length and no content.
      streamId.foreach { __v =>
        val __m = __v
        _output__.writeString(1, __m)
      };
    }
    
    def mergeFrom(`_input__`: _root_.com.google.protobuf.CodedInputStream): com.nortevik.zerobus.CreateIngestStreamResponse = {
      // Starts from this message's value, so input without field 1 keeps the current id rather
      // than resetting it.
      var __streamId = this.streamId
      var `_done__` = false
      while (!`_done__`) {
        val _tag__ = _input__.readTag()
        _tag__ match {
          case 0 => _done__ = true
          // Tag 10 is field 1 with wire type 2 (length-delimited).
          case 10 =>
            // A repeated field 1 overwrites the earlier one, so the last value in the input wins.
            __streamId = _root_.scala.Option(_input__.readString())
          // Unknown tags are skipped with their payload and not stored, so they are gone after
          // re-encoding.
          case tag => _input__.skipField(tag)
        }
      }
      com.nortevik.zerobus.CreateIngestStreamResponse(
          streamId = __streamId
      )
    }
    /**
     * Returns "" when unset, so this getter cannot tell None from Some("").
     */
    def getStreamId: _root_.scala.Predef.String = streamId.getOrElse("")
    def clearStreamId: CreateIngestStreamResponse = copy(streamId = _root_.scala.None)
    /**
     * Wrapping in Option turns a null argument into None, which clears the field.
     */
    def withStreamId(__v: _root_.scala.Predef.String): CreateIngestStreamResponse = copy(streamId = _root_.scala.Option(__v))
    def getFieldByNumber(__fieldNumber: _root_.scala.Int): _root_.scala.Any = {
      (__fieldNumber: @_root_.scala.unchecked) match {
        // Returns null for an unset id. Any number other than 1 throws MatchError, since the match
        // is unchecked.
        case 1 => streamId.orNull
      }
    }
    def getField(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scalapb.descriptors.PValue = {
      // Rejects a descriptor from another message with IllegalArgumentException before the match
      // runs.
      _root_.scala.Predef.require(__field.containingMessage eq companion.scalaDescriptor)
      (__field.number: @_root_.scala.unchecked) match {
        // An unset id becomes PEmpty rather than an empty PString, which keeps absence visible.
        case 1 => streamId.map(_root_.scalapb.descriptors.PString(_)).getOrElse(_root_.scalapb.descriptors.PEmpty)
      }
    }
    def getFieldLegacy(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scala.Any = {
      (__field.number: @_root_.scala.unchecked) match {
        case 1 => streamId
      }
    }
    def toProtoString: _root_.scala.Predef.String = _root_.scalapb.TextFormat.printToUnicodeString(this)
    override def toString: _root_.scala.Predef.String = _root_.scalapb.ToStringProvider.formatMessage(this, false)
    /**
     * Writes only the key and value, without braces, which the caller or an enclosing message
     * supplies. An unset id writes nothing.
     */
    def toJson(generator: _root_.scalapb.ScalaPbJsonGenerator): _root_.scala.Unit = {
      val __obj = this
      __obj.streamId.foreach { __v =>
        generator.writeFieldName("stream_id")
        generator.writeString(__v)
      }
    }
    def toJsonStripInternal(generator: _root_.scalapb.ScalaPbJsonGenerator): _root_.scala.Unit = toJson(generator)
    // True when the stream id is set and non-empty.
    def validateRequired(): _root_.scala.Boolean = {
      var __isTruthy = false
      if (streamId.isDefined && streamId.get != "") __isTruthy = true
      __isTruthy
    }
    /**
     * Keeps the id only when the mask names stream_id at its top level; otherwise the default None
     * is used.
     */
    def applyFieldMaskTree(fieldMaskTree: _root_.scalapb.FieldMaskTree): com.nortevik.zerobus.CreateIngestStreamResponse = {
      com.nortevik.zerobus.CreateIngestStreamResponse(
        streamId = if (fieldMaskTree.nodes.contains("stream_id")) streamId else companion.defaultInstance.streamId
      )
    }
    def companion: com.nortevik.zerobus.CreateIngestStreamResponse.type = com.nortevik.zerobus.CreateIngestStreamResponse
    // @@protoc_insertion_point(GeneratedMessage[databricks.zerobus.CreateIngestStreamResponse])
}

object CreateIngestStreamResponse extends _root_.scalapb.GeneratedMessageCompanion[com.nortevik.zerobus.CreateIngestStreamResponse] with _root_.scalapb.GeneratedJsonCompanion[com.nortevik.zerobus.CreateIngestStreamResponse] {
  implicit def messageCompanion: _root_.scalapb.GeneratedMessageCompanion[com.nortevik.zerobus.CreateIngestStreamResponse] with _root_.scalapb.GeneratedJsonCompanion[com.nortevik.zerobus.CreateIngestStreamResponse] = this
  def fromFieldsMap(__fieldsMap: scala.collection.immutable.Map[_root_.com.google.protobuf.Descriptors.FieldDescriptor, _root_.scala.Any]): com.nortevik.zerobus.CreateIngestStreamResponse = {
    _root_.scala.Predef.require(__fieldsMap.keys.forall(_.getContainingType() == javaDescriptor), "FieldDescriptor does not match message type.")
    // Field index 0 of the Java descriptor is stream_id, the only field. A missing key gives None
    // through Map.get.
    val __fields = javaDescriptor.getFields
    com.nortevik.zerobus.CreateIngestStreamResponse(
      __fieldsMap.get(__fields.get(0)).asInstanceOf[_root_.scala.Option[_root_.scala.Predef.String]]
    )
  }
  implicit def messageReads: _root_.scalapb.descriptors.Reads[com.nortevik.zerobus.CreateIngestStreamResponse] = _root_.scalapb.descriptors.Reads{
    case _root_.scalapb.descriptors.PMessage(__fieldsMap) =>
      _root_.scala.Predef.require(__fieldsMap.keys.forall(_.containingMessage == scalaDescriptor), "FieldDescriptor does not match message type.")
      com.nortevik.zerobus.CreateIngestStreamResponse(
        streamId = __fieldsMap.get(scalaDescriptor.findFieldByNumber(1).get).flatMap(_.as[_root_.scala.Option[_root_.scala.Predef.String]])
      )
    case _ => throw new RuntimeException("Expected PMessage")
  }
  def javaDescriptor: _root_.com.google.protobuf.Descriptors.Descriptor = ZerobusServiceProto.javaDescriptor.getMessageTypes().get(1)
  def scalaDescriptor: _root_.scalapb.descriptors.Descriptor = ZerobusServiceProto.scalaDescriptor.messages(1)
  def messageCompanionForFieldNumber(__number: _root_.scala.Int): _root_.scalapb.GeneratedMessageCompanion[_] = throw new MatchError(__number)
  lazy val nestedMessagesCompanions: Seq[_root_.scalapb.GeneratedMessageCompanion[_ <: _root_.scalapb.GeneratedMessage]] = Seq.empty
  def enumCompanionForFieldNumber(__fieldNumber: _root_.scala.Int): _root_.scalapb.GeneratedEnumCompanion[_] = throw new MatchError(__fieldNumber)
  lazy val defaultInstance = com.nortevik.zerobus.CreateIngestStreamResponse(
    streamId = _root_.scala.None
  )
  implicit class CreateIngestStreamResponseLens[UpperPB](_l: _root_.scalapb.lenses.Lens[UpperPB, com.nortevik.zerobus.CreateIngestStreamResponse]) extends _root_.scalapb.lenses.ObjectLens[UpperPB, com.nortevik.zerobus.CreateIngestStreamResponse](_l) {
    /**
     * The plain lens reads through getStreamId, so it sees "" for None. Setting "" through it
     * stores Some("") rather than clearing the field.
     */
    def streamId: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Predef.String] = field(_.getStreamId)((c_, f_) => c_.copy(streamId = _root_.scala.Option(f_)))
    def optionalStreamId: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Option[_root_.scala.Predef.String]] = field(_.streamId)((c_, f_) => c_.copy(streamId = f_))
  }
  final val STREAM_ID_FIELD_NUMBER = 1
  def of(
    streamId: _root_.scala.Option[_root_.scala.Predef.String]
  ): _root_.com.nortevik.zerobus.CreateIngestStreamResponse = _root_.com.nortevik.zerobus.CreateIngestStreamResponse(
    streamId
  )
  // @@protoc_insertion_point(GeneratedMessageCompanion[databricks.zerobus.CreateIngestStreamResponse])
  override def fromJson(parser: _root_.scalapb.ScalaPbJsonParser): com.nortevik.zerobus.CreateIngestStreamResponse = {
    // Moves a fresh parser onto its first token. A parser already on the object's START_OBJECT is
    // left in place, as after reading a previous object from the same stream.
    if (parser.currentToken == null) parser.nextToken()
    // Anything but an object start throws. A null token, meaning empty input, is let through and
    // produces the default.
    if (parser.currentToken != _root_.com.fasterxml.jackson.core.JsonToken.START_OBJECT && parser.currentToken != null) throw new _root_.com.fasterxml.jackson.core.JsonParseException(parser, s"Expected '${_root_.com.fasterxml.jackson.core.JsonToken.START_OBJECT}' not '${parser.currentToken}'", parser.currentLocation)
    // The level is taken before the try, so that a depth failure does not release a level it never
    // took.
    parser.incrementRecursionDepth()
    var __streamId: _root_.scala.Option[_root_.scala.Predef.String] = None
    try {
      // Loops until this object's END_OBJECT and leaves the parser on it, so the caller can
      // continue with the next token. Running out of input also ends the loop.
      while ({parser.nextToken() != _root_.com.fasterxml.jackson.core.JsonToken.END_OBJECT && parser.currentToken != null}) {
        val __currentFieldName = parser.currentName
        if (__currentFieldName == null) throw new _root_.com.fasterxml.jackson.core.JsonParseException(parser, s"Expected field name not '${parser.currentToken}'", parser.currentLocation)
        // Steps from the key onto its value, which the match then reads or skips.
        parser.nextToken()
        __currentFieldName match {
          // A JSON null leaves the id unset, and a duplicate key overwrites, so the last one wins.
          // A non-string value throws JsonParseException naming stream_id.
          case "stream_id" if parser.currentToken != _root_.com.fasterxml.jackson.core.JsonToken.VALUE_NULL =>
            __streamId = _root_.scala.Some(_root_.scalapb.GeneratedJsonMessage.readString(parser, "stream_id", parser.currentToken, parser.getOptions))
          case _ =>
            // Unknown keys and null values are skipped. For an object or array the whole nested
            // value is passed over.
            _root_.scalapb.GeneratedJsonMessage.skipToNextField(parser, parser.currentToken)
        }
      }
    } finally {
      // Releases the level even when a read throws, so the parser's depth stays balanced.
      parser.decrementRecursionDepth()
    }
    com.nortevik.zerobus.CreateIngestStreamResponse(
      streamId = __streamId
    )
  }
  override def fromJsonStripInternal(parser: _root_.scalapb.ScalaPbJsonParser): com.nortevik.zerobus.CreateIngestStreamResponse = fromJson(parser)
  
  // @@protoc_insertion_point(GeneratedJsonCompanion[databricks.zerobus.CreateIngestStreamResponse])
}
