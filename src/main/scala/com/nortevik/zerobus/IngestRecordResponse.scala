/*
 * Models a protobuf message with one optional 64-bit integer field, number 1, and converts it to
 * and from binary, descriptor and JSON forms. The binary path runs through serializedSize, writeTo
 * and mergeFrom, which emit or read field 1 only when it is present. The JSON path runs through
 * toJson and the companion's fromJson, which use the snake_case field name. Descriptor lookups in
 * the companion depend on this message sitting at index 4 in ZerobusServiceProto's message list.
 */
package com.nortevik.zerobus

@SerialVersionUID(0L)
final case class IngestRecordResponse(
    durabilityAckUpToOffset: _root_.scala.Option[_root_.scala.Long] = _root_.scala.None
    ) extends _root_.scalapb.GeneratedMessage with _root_.scalapb.Message[IngestRecordResponse] with _root_.scalapb.lenses.Updatable[IngestRecordResponse] with _root_.scalapb.GeneratedJsonMessage with _root_.scalapb.UnshadedMessageMarker with scala.Product with scala.Serializable {
    @transient private[this] var __serializedSizeCachedValue: _root_.scala.Int = 0
    private[this] def __computeSerializedValue(): _root_.scala.Int = {
      var __size = 0
      if (durabilityAckUpToOffset.isDefined) {
        val __value = durabilityAckUpToOffset.get
        // The size counts the one-byte tag plus the varint value, so 5 gives 1 + 1 = 2 bytes and
        // -1 gives 1 + 10 = 11 bytes, because negative int64 values always take ten varint bytes.
        __size += _root_.com.google.protobuf.CodedOutputStream.computeInt64Size(1, __value)
      };
      __size
    }
    final override def serializedSize: _root_.scala.Int = {
      var __size = __serializedSizeCachedValue
      // An absent field computes to 0, so an empty message recomputes its size on every call; that
      // costs only one isDefined check.
      if (__size == 0) {
        __size = __computeSerializedValue()
        __serializedSizeCachedValue = __size
      }
      __size
    }
    
    def writeTo(`_output__`: _root_.com.google.protobuf.CodedOutputStream): _root_.scala.Unit = {
      // Only Some is written, and Some(0L) is still sent, so a receiver can tell an explicit zero
      // from an absent field.
      durabilityAckUpToOffset.foreach { __v =>
        val __m = __v
        _output__.writeInt64(1, __m)
      };
    }
    
    def mergeFrom(`_input__`: _root_.com.google.protobuf.CodedInputStream): com.nortevik.zerobus.IngestRecordResponse = {
      // Starting from the current value means that merging input without field 1 keeps this
      // instance's offset.
      var __durabilityAckUpToOffset = this.durabilityAckUpToOffset
      var `_done__` = false
      while (!`_done__`) {
        val _tag__ = _input__.readTag()
        _tag__ match {
          // A tag of 0 is what readTag returns at the end of input.
          case 0 => _done__ = true
          // Tag 8 is field 1 shifted left by 3 with varint wire type 0; if the field repeats, the
          // last value wins.
          case 8 =>
            __durabilityAckUpToOffset = _root_.scala.Option(_input__.readInt64())
          // Unknown fields are skipped and not kept, so they are lost when the result is written
          // out again.
          case tag => _input__.skipField(tag)
        }
      }
      com.nortevik.zerobus.IngestRecordResponse(
          durabilityAckUpToOffset = __durabilityAckUpToOffset
      )
    }
    /**
     * Returns 0 both when the field is absent and when it is set to zero; read the Option itself
     * when that difference matters.
     */
    def getDurabilityAckUpToOffset: _root_.scala.Long = durabilityAckUpToOffset.getOrElse(0L)
    def clearDurabilityAckUpToOffset: IngestRecordResponse = copy(durabilityAckUpToOffset = _root_.scala.None)
    def withDurabilityAckUpToOffset(__v: _root_.scala.Long): IngestRecordResponse = copy(durabilityAckUpToOffset = _root_.scala.Option(__v))
    def getFieldByNumber(__fieldNumber: _root_.scala.Int): _root_.scala.Any = {
      (__fieldNumber: @_root_.scala.unchecked) match {
        // Returns a boxed Long, or null when absent; any other field number throws MatchError
        // because the match is unchecked.
        case 1 => durabilityAckUpToOffset.orNull
      }
    }
    def getField(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scalapb.descriptors.PValue = {
      // Throws IllegalArgumentException when given a descriptor from another message type.
      _root_.scala.Predef.require(__field.containingMessage eq companion.scalaDescriptor)
      (__field.number: @_root_.scala.unchecked) match {
        case 1 => durabilityAckUpToOffset.map(_root_.scalapb.descriptors.PLong(_)).getOrElse(_root_.scalapb.descriptors.PEmpty)
      }
    }
    def getFieldLegacy(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scala.Any = {
      (__field.number: @_root_.scala.unchecked) match {
        case 1 => durabilityAckUpToOffset
      }
    }
    def toProtoString: _root_.scala.Predef.String = _root_.scalapb.TextFormat.printToUnicodeString(this)
    override def toString: _root_.scala.Predef.String = _root_.scalapb.ToStringProvider.formatMessage(this, false)
    def toJson(generator: _root_.scalapb.ScalaPbJsonGenerator): _root_.scala.Unit = {
      val __obj = this
      __obj.durabilityAckUpToOffset.foreach { __v =>
        // Uses the proto field name rather than the Scala name, and leaves the key out entirely
        // when the field is absent.
        generator.writeFieldName("durability_ack_up_to_offset")
        generator.writeNumber(__v)
      }
    }
    /**
     * No field is marked internal, so the stripped form is the same as toJson.
     */
    def toJsonStripInternal(generator: _root_.scalapb.ScalaPbJsonGenerator): _root_.scala.Unit = toJson(generator)
    // True when the offset is set and non-zero.
    def validateRequired(): _root_.scala.Boolean = {
      var __isTruthy = false
      // Some(0L) counts as false here, even though writeTo still sends it.
      if (durabilityAckUpToOffset.isDefined && durabilityAckUpToOffset.get != 0L) __isTruthy = true
      __isTruthy
    }
    /**
     * The field survives only when the mask names it by its proto name; otherwise it falls back to
     * the default, which is None.
     */
    def applyFieldMaskTree(fieldMaskTree: _root_.scalapb.FieldMaskTree): com.nortevik.zerobus.IngestRecordResponse = {
      com.nortevik.zerobus.IngestRecordResponse(
        durabilityAckUpToOffset = if (fieldMaskTree.nodes.contains("durability_ack_up_to_offset")) durabilityAckUpToOffset else companion.defaultInstance.durabilityAckUpToOffset
      )
    }
    def companion: com.nortevik.zerobus.IngestRecordResponse.type = com.nortevik.zerobus.IngestRecordResponse
    // @@protoc_insertion_point(GeneratedMessage[databricks.zerobus.IngestRecordResponse])
}

object IngestRecordResponse extends _root_.scalapb.GeneratedMessageCompanion[com.nortevik.zerobus.IngestRecordResponse] with _root_.scalapb.GeneratedJsonCompanion[com.nortevik.zerobus.IngestRecordResponse] {
  implicit def messageCompanion: _root_.scalapb.GeneratedMessageCompanion[com.nortevik.zerobus.IngestRecordResponse] with _root_.scalapb.GeneratedJsonCompanion[com.nortevik.zerobus.IngestRecordResponse] = this
  def fromFieldsMap(__fieldsMap: scala.collection.immutable.Map[_root_.com.google.protobuf.Descriptors.FieldDescriptor, _root_.scala.Any]): com.nortevik.zerobus.IngestRecordResponse = {
    // Every key must belong to this message, and the field at index 0 is its only field.
    _root_.scala.Predef.require(__fieldsMap.keys.forall(_.getContainingType() == javaDescriptor), "FieldDescriptor does not match message type.")
    val __fields = javaDescriptor.getFields
    com.nortevik.zerobus.IngestRecordResponse(
      __fieldsMap.get(__fields.get(0)).asInstanceOf[_root_.scala.Option[_root_.scala.Long]]
    )
  }
  implicit def messageReads: _root_.scalapb.descriptors.Reads[com.nortevik.zerobus.IngestRecordResponse] = _root_.scalapb.descriptors.Reads{
    case _root_.scalapb.descriptors.PMessage(__fieldsMap) =>
      _root_.scala.Predef.require(__fieldsMap.keys.forall(_.containingMessage == scalaDescriptor), "FieldDescriptor does not match message type.")
      com.nortevik.zerobus.IngestRecordResponse(
        durabilityAckUpToOffset = __fieldsMap.get(scalaDescriptor.findFieldByNumber(1).get).flatMap(_.as[_root_.scala.Option[_root_.scala.Long]])
      )
    case _ => throw new RuntimeException("Expected PMessage")
  }
  /**
   * Index 4 is this message's position in the proto file, so reordering the messages there would
   * point both descriptors at the wrong type.
   */
  def javaDescriptor: _root_.com.google.protobuf.Descriptors.Descriptor = ZerobusServiceProto.javaDescriptor.getMessageTypes().get(4)
  def scalaDescriptor: _root_.scalapb.descriptors.Descriptor = ZerobusServiceProto.scalaDescriptor.messages(4)
  /**
   * The message has no message-typed or enum fields, so every field number is rejected here and in
   * enumCompanionForFieldNumber.
   */
  def messageCompanionForFieldNumber(__number: _root_.scala.Int): _root_.scalapb.GeneratedMessageCompanion[_] = throw new MatchError(__number)
  lazy val nestedMessagesCompanions: Seq[_root_.scalapb.GeneratedMessageCompanion[_ <: _root_.scalapb.GeneratedMessage]] = Seq.empty
  def enumCompanionForFieldNumber(__fieldNumber: _root_.scala.Int): _root_.scalapb.GeneratedEnumCompanion[_] = throw new MatchError(__fieldNumber)
  lazy val defaultInstance = com.nortevik.zerobus.IngestRecordResponse(
    durabilityAckUpToOffset = _root_.scala.None
  )
  implicit class IngestRecordResponseLens[UpperPB](_l: _root_.scalapb.lenses.Lens[UpperPB, com.nortevik.zerobus.IngestRecordResponse]) extends _root_.scalapb.lenses.ObjectLens[UpperPB, com.nortevik.zerobus.IngestRecordResponse](_l) {
    /**
     * Reading through this lens gives 0 when the field is absent, and writing always stores Some;
     * use the optional lens below to keep or set None.
     */
    def durabilityAckUpToOffset: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Long] = field(_.getDurabilityAckUpToOffset)((c_, f_) => c_.copy(durabilityAckUpToOffset = _root_.scala.Option(f_)))
    def optionalDurabilityAckUpToOffset: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Option[_root_.scala.Long]] = field(_.durabilityAckUpToOffset)((c_, f_) => c_.copy(durabilityAckUpToOffset = f_))
  }
  final val DURABILITY_ACK_UP_TO_OFFSET_FIELD_NUMBER = 1
  def of(
    durabilityAckUpToOffset: _root_.scala.Option[_root_.scala.Long]
  ): _root_.com.nortevik.zerobus.IngestRecordResponse = _root_.com.nortevik.zerobus.IngestRecordResponse(
    durabilityAckUpToOffset
  )
  // @@protoc_insertion_point(GeneratedMessageCompanion[databricks.zerobus.IngestRecordResponse])
  // @@protoc_insertion_point(JavaTypeMapper[databricks.zerobus.IngestRecordResponse])
  // @@protoc_insertion_point(AddSerializable[databricks.zerobus.IngestRecordResponse])
  override def fromJson(parser: _root_.scalapb.ScalaPbJsonParser): com.nortevik.zerobus.IngestRecordResponse = {
    // A parser that has not started yet is advanced once; if it is still null, the input is empty,
    // the loop exits at once and an empty message is returned.
    if (parser.currentToken == null) parser.nextToken()
    if (parser.currentToken != _root_.com.fasterxml.jackson.core.JsonToken.START_OBJECT && parser.currentToken != null) throw new _root_.com.fasterxml.jackson.core.JsonParseException(parser, s"Expected '${_root_.com.fasterxml.jackson.core.JsonToken.START_OBJECT}' not '${parser.currentToken}'", parser.currentLocation)
    // The depth is raised for this object and lowered in finally, so a parse error still leaves
    // the count balanced.
    parser.incrementRecursionDepth()
    var __durabilityAckUpToOffset: _root_.scala.Option[_root_.scala.Long] = None
    try {
      while ({parser.nextToken() != _root_.com.fasterxml.jackson.core.JsonToken.END_OBJECT && parser.currentToken != null}) {
        val __currentFieldName = parser.currentName
        if (__currentFieldName == null) throw new _root_.com.fasterxml.jackson.core.JsonParseException(parser, s"Expected field name not '${parser.currentToken}'", parser.currentLocation)
        parser.nextToken()
        __currentFieldName match {
          // A JSON null falls through to the skip branch and leaves the field None; unknown names
          // are skipped the same way.
          case "durability_ack_up_to_offset" if parser.currentToken != _root_.com.fasterxml.jackson.core.JsonToken.VALUE_NULL =>
            // readLong accepts the current token, such as a number or a quoted numeric string, and
            // reports errors with the field's full name.
            __durabilityAckUpToOffset = _root_.scala.Some(_root_.scalapb.GeneratedJsonMessage.readLong(parser, "durability_ack_up_to_offset", "databricks.zerobus.IngestRecordResponse.durability_ack_up_to_offset", parser.currentToken, parser.getOptions))
          case _ =>
            _root_.scalapb.GeneratedJsonMessage.skipToNextField(parser, parser.currentToken)
        }
      }
    } finally {
      parser.decrementRecursionDepth()
    }
    com.nortevik.zerobus.IngestRecordResponse(
      durabilityAckUpToOffset = __durabilityAckUpToOffset
    )
  }
  /**
   * Delegates to fromJson because there are no internal fields to handle.
   */
  override def fromJsonStripInternal(parser: _root_.scalapb.ScalaPbJsonParser): com.nortevik.zerobus.IngestRecordResponse = fromJson(parser)
  
  // @@protoc_insertion_point(GeneratedJsonCompanion[databricks.zerobus.IngestRecordResponse])
}
