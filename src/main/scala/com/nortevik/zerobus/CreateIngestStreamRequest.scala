/*
 * Holds an immutable protobuf request with an optional table name, optional descriptor bytes and
 * an optional record type, and gives it binary, JSON, text, reflection and lens access. Each field
 * is an Option, so an unset field stays distinct from one set to its default, and every writer
 * emits only defined fields. Binary output relies on serializedSize and writeTo agreeing field by
 * field, while mergeFrom and fromJson parse into local vars and build one new instance at the end.
 * The companion binds the message to the first message type of ZerobusServiceProto and supplies
 * the default instance, lenses and JSON parsing.
 */
package com.nortevik.zerobus

/**
 * Instances are immutable: each with- and clear- method returns a copy, and parsing builds a fresh
 * instance rather than mutating this one.
 */
@SerialVersionUID(0L)
final case class CreateIngestStreamRequest(
    tableName: _root_.scala.Option[_root_.scala.Predef.String] = _root_.scala.None,
    descriptorProto: _root_.scala.Option[_root_.com.google.protobuf.ByteString] = _root_.scala.None,
    recordType: _root_.scala.Option[com.nortevik.zerobus.RecordType] = _root_.scala.None
    ) extends scalapb.GeneratedMessage with scalapb.Message[CreateIngestStreamRequest] with scalapb.lenses.Updatable[CreateIngestStreamRequest] with scalapb.GeneratedJsonMessage with scalapb.UnshadedMessageMarker {
    @transient
    private[this] var __serializedSizeCachedValue: _root_.scala.Int = 0
    /**
     * Adds tag plus payload size for each defined field only, matching exactly what writeTo emits;
     * a Some("") still counts its tag and length byte.
     */
    private[this] def __computeSerializedValue(): _root_.scala.Int = {
      var __size = 0
      if (tableName.isDefined) {
        val __value = tableName.get
        __size += _root_.com.google.protobuf.CodedOutputStream.computeStringSize(1, __value)
      };
      if (descriptorProto.isDefined) {
        val __value = descriptorProto.get
        __size += _root_.com.google.protobuf.CodedOutputStream.computeBytesSize(3, __value)
      };
      if (recordType.isDefined) {
        val __value = recordType.get
        __size += _root_.com.google.protobuf.CodedOutputStream.computeEnumSize(4, __value.value)
      };
      __size
    }
    /**
     * The unsynchronized read and write are harmless because every thread computes the same value
     * from immutable fields.
     */
    final override def serializedSize: _root_.scala.Int = {
      var read = __serializedSizeCachedValue
      if (read == 0) {
        read = __computeSerializedValue()
        __serializedSizeCachedValue = read
      }
      read
    }
    /**
     * Writes fields in ascending number order 1, 3, 4, and skips None fields, so the byte count
     * equals serializedSize.
     */
    def writeTo(`_output__`: _root_.com.google.protobuf.CodedOutputStream): _root_.scala.Unit = {
      tableName.foreach { __v =>
        val __m = __v
        _output__.writeString(1, __m)
      };
      descriptorProto.foreach { __v =>
        val __m = __v
        _output__.writeBytes(3, __m)
      };
      recordType.foreach { __v =>
        val __m = __v
        _output__.writeEnum(4, __m.value)
      };
    }
    /**
     * Starts from this instance's values, so fields absent from the input keep their current
     * values and a field repeated in the input ends with its last occurrence.
     */
    def mergeFrom(`_input__`: _root_.com.google.protobuf.CodedInputStream): com.nortevik.zerobus.CreateIngestStreamRequest = {
      var __tableName = this.tableName
      var __descriptorProto = this.descriptorProto
      var __recordType = this.recordType
      var _done__ = false
      while (!_done__) {
        val _tag__ = _input__.readTag()
        _tag__ match {
          // Tag 0 is what readTag returns at end of input, which ends the loop.
          case 0 => _done__ = true
          // Tags are field number shifted left three bits plus wire type: 10 is field 1
          // length-delimited (1*8+2), 26 is field 3 length-delimited (3*8+2), and 32 is field 4
          // varint (4*8+0).
          case 10 =>
            __tableName = Option(_input__.readString())
          case 26 =>
            __descriptorProto = Option(_input__.readBytes())
          case 32 =>
            // Unknown enum numbers are counted and the field is left unchanged.
            try {
              __recordType = Option(com.nortevik.zerobus.RecordType.fromValue(_input__.readEnum()))
            } catch {
              case _: _root_.scala.MatchError =>
                _root_.scalapb.StatsCollector.incBinarySerdeEnumMatchErrorCount("databricks.zerobus.CreateIngestStreamRequest.record_type")
            }
          // Any other tag, including field number 2, is skipped and not kept, so unknown fields
          // are lost when the message is written again.
          case tag => _input__.skipField(tag)
        }
      }
      com.nortevik.zerobus.CreateIngestStreamRequest(
          tableName = __tableName,
          descriptorProto = __descriptorProto,
          recordType = __recordType
      )
    }
    /**
     * Getters fall back to the protobuf default ("" , empty bytes, RECORD_TYPE_UNSPECIFIED) when a
     * field is None, so they cannot tell unset from default; use the Option fields for that.
     */
    def getTableName: _root_.scala.Predef.String = tableName.getOrElse("")
    def clearTableName: CreateIngestStreamRequest = copy(tableName = _root_.scala.None)
    def withTableName(__v: _root_.scala.Predef.String): CreateIngestStreamRequest = copy(tableName = Option(__v))
    def getDescriptorProto: _root_.com.google.protobuf.ByteString = descriptorProto.getOrElse(_root_.com.google.protobuf.ByteString.EMPTY)
    def clearDescriptorProto: CreateIngestStreamRequest = copy(descriptorProto = _root_.scala.None)
    def withDescriptorProto(__v: _root_.com.google.protobuf.ByteString): CreateIngestStreamRequest = copy(descriptorProto = Option(__v))
    def getRecordType: com.nortevik.zerobus.RecordType = recordType.getOrElse(com.nortevik.zerobus.RecordType.RECORD_TYPE_UNSPECIFIED)
    def clearRecordType: CreateIngestStreamRequest = copy(recordType = _root_.scala.None)
    def withRecordType(__v: com.nortevik.zerobus.RecordType): CreateIngestStreamRequest = copy(recordType = Option(__v))
    /**
     * Returns null for an unset field and the Java enum value descriptor for the record type; a
     * field number other than 1, 3 or 4 throws MatchError.
     */
    def getFieldByNumber(__fieldNumber: _root_.scala.Int): _root_.scala.Any = {
      (__fieldNumber: @_root_.scala.unchecked) match {
        case 1 => tableName.orNull
        case 3 => descriptorProto.orNull
        case 4 => recordType.map(_.javaValueDescriptor).orNull
      }
    }
    def getField(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scalapb.descriptors.PValue = {
      // Rejects descriptors belonging to any other message type, compared by reference.
      _root_.scala.Predef.require(__field.containingMessage eq companion.scalaDescriptor)
      (__field.number: @_root_.scala.unchecked) match {
        case 1 => tableName.map(_root_.scalapb.descriptors.PString(_)).getOrElse(_root_.scalapb.descriptors.PEmpty)
        case 3 => descriptorProto.map(_root_.scalapb.descriptors.PByteString(_)).getOrElse(_root_.scalapb.descriptors.PEmpty)
        case 4 => recordType.map(__e => _root_.scalapb.descriptors.PEnum(__e.scalaValueDescriptor)).getOrElse(_root_.scalapb.descriptors.PEmpty)
      }
    }
    /**
     * Returns the raw Option rather than a PValue, so callers see None for unset fields.
     */
    override def getFieldLegacy(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scala.Any = {
      (__field.number: @_root_.scala.unchecked) match {
        case 1 => tableName
        case 3 => descriptorProto
        case 4 => recordType
      }
    }
    def toProtoString: _root_.scala.Predef.String = _root_.scalapb.TextFormat.printToUnicodeString(this)
    def companion: com.nortevik.zerobus.CreateIngestStreamRequest.type = com.nortevik.zerobus.CreateIngestStreamRequest
    final override def toString: _root_.java.lang.String = _root_.scalapb.ToStringProvider.formatMessage(this, false)
    /**
     * Field names are written in their snake_case proto form, and a None field produces no key at
     * all.
     */
    override def toJson(generator: _root_.scalapb.ScalaPbJsonGenerator): _root_.scala.Unit = {
      val __obj = this
      if (__obj.tableName.isDefined) {
        val __v = __obj.tableName.get
        generator.writeFieldName("table_name")
        generator.writeString(__v)
      };
      if (__obj.descriptorProto.isDefined) {
        val __v = __obj.descriptorProto.get
        generator.writeFieldName("descriptor_proto")
        // Bytes are handed to the generator as a raw array, leaving the text encoding of binary to
        // the generator.
        generator.writeBinary(__v.toByteArray)
      };
      if (__obj.recordType.isDefined) {
        val __v = __obj.recordType.get
        generator.writeFieldName("record_type")
        // The enum is written by its name rather than its number.
        generator.writeString(__v.name)
      };
    }
    override def toJsonStripInternal(generator: _root_.scalapb.ScalaPbJsonGenerator): _root_.scala.Unit = {
      toJson(generator)
    }
    /**
     * Returns true only when at least one field holds a non-default value; for example tableName =
     * Some("") with the other two None gives false, while recordType set to any value except
     * RECORD_TYPE_UNSPECIFIED gives true.
     */
    override def validateRequired(): _root_.scala.Boolean = {
      false || tableName.exists(_ != "") || descriptorProto.exists(_ != _root_.com.google.protobuf.ByteString.EMPTY) || recordType.exists(_ != com.nortevik.zerobus.RecordType.RECORD_TYPE_UNSPECIFIED)
    }
    /**
     * Keeps each field named in the mask's top-level nodes and resets every other field to the
     * default instance's value, which is None.
     */
    override def applyFieldMaskTree(fieldMaskTree: _root_.scalapb.FieldMaskTree): CreateIngestStreamRequest = {
      new CreateIngestStreamRequest(
        tableName = if (fieldMaskTree.nodes.contains("table_name")) tableName else companion.defaultInstance.tableName,
        descriptorProto = if (fieldMaskTree.nodes.contains("descriptor_proto")) descriptorProto else companion.defaultInstance.descriptorProto,
        recordType = if (fieldMaskTree.nodes.contains("record_type")) recordType else companion.defaultInstance.recordType
      )
    }
}
object CreateIngestStreamRequest extends scalapb.GeneratedMessageCompanion[com.nortevik.zerobus.CreateIngestStreamRequest] with scalapb.GeneratedJsonCompanion[com.nortevik.zerobus.CreateIngestStreamRequest] {
  implicit def messageCompanion: scalapb.GeneratedMessageCompanion[com.nortevik.zerobus.CreateIngestStreamRequest] = this
  /**
   * Fields are looked up by position 0, 1, 2 in the Java descriptor's field list, so those
   * positions must line up with table_name, descriptor_proto and record_type; keys from another
   * message type fail the require.
   */
  def fromFieldsMap(__fieldsMap: scala.collection.immutable.Map[_root_.com.google.protobuf.Descriptors.FieldDescriptor, _root_.scala.Any]): com.nortevik.zerobus.CreateIngestStreamRequest = {
    _root_.scala.Predef.require(__fieldsMap.keys.forall(_.getContainingType() == javaDescriptor), "FieldDescriptor does not match message type.")
    val __fields = javaDescriptor.getFields
    com.nortevik.zerobus.CreateIngestStreamRequest(
      __fieldsMap.get(__fields.get(0)).asInstanceOf[_root_.scala.Option[_root_.scala.Predef.String]],
      __fieldsMap.get(__fields.get(1)).asInstanceOf[_root_.scala.Option[_root_.com.google.protobuf.ByteString]],
      __fieldsMap.get(__fields.get(2)).asInstanceOf[_root_.scala.Option[_root_.com.google.protobuf.Descriptors.EnumValueDescriptor]].map(__e => com.nortevik.zerobus.RecordType.fromValue(__e.getNumber))
    )
  }
  /**
   * Unset fields are absent from the map or hold PEmpty, and both end up as None.
   */
  implicit def messageReads: _root_.scalapb.descriptors.Reads[com.nortevik.zerobus.CreateIngestStreamRequest] = _root_.scalapb.descriptors.Reads{
    case _root_.scalapb.descriptors.PMessage(__fieldsMap) =>
      _root_.scala.Predef.require(__fieldsMap.keys.forall(_.containingMessage == scalaDescriptor), "FieldDescriptor does not match message type.")
      com.nortevik.zerobus.CreateIngestStreamRequest(
        __fieldsMap.get(scalaDescriptor.findFieldByNumber(1).get).flatMap(_.as[_root_.scala.Option[_root_.scala.Predef.String]]),
        __fieldsMap.get(scalaDescriptor.findFieldByNumber(3).get).flatMap(_.as[_root_.scala.Option[_root_.com.google.protobuf.ByteString]]),
        __fieldsMap.get(scalaDescriptor.findFieldByNumber(4).get).flatMap(_.as[_root_.scala.Option[_root_.scalapb.descriptors.EnumValueDescriptor]]).map(__e => com.nortevik.zerobus.RecordType.fromValue(__e.number))
      )
    // Any PValue other than a message is rejected.
    case _ => throw new RuntimeException("Expected PMessage")
  }
  /**
   * Both descriptors assume this message is the first message type declared in
   * ZerobusServiceProto; reordering the proto file's messages would break the lookup.
   */
  def javaDescriptor: _root_.com.google.protobuf.Descriptors.Descriptor = ZerobusServiceProto.javaDescriptor.getMessageTypes().get(0)
  def scalaDescriptor: _root_.scalapb.descriptors.Descriptor = ZerobusServiceProto.scalaDescriptor.messages(0)
  /**
   * No field of this message is itself a message, so every field number throws.
   */
  def messageCompanionForFieldNumber(__number: _root_.scala.Int): _root_.scalapb.GeneratedMessageCompanion[_] = throw new MatchError(__number)
  lazy val nestedMessagesCompanions: _root_.scala.Seq[_root_.scalapb.GeneratedMessageCompanion[_ <: _root_.scalapb.GeneratedMessage]] = _root_.scala.Seq.empty
  /**
   * Only field 4 is enum-typed; any other number throws MatchError.
   */
  def enumCompanionForFieldNumber(__fieldNumber: _root_.scala.Int): _root_.scalapb.GeneratedEnumCompanion[_] = {
    (__fieldNumber: @_root_.scala.unchecked) match {
      case 4 => com.nortevik.zerobus.RecordType
    }
  }
  /**
   * Lazy and built with every field None.
   */
  lazy val defaultInstance = com.nortevik.zerobus.CreateIngestStreamRequest(
  )
  /**
   * The plain lenses read through the defaulting getters and always write Some, even for "" or
   * empty bytes; the optional lenses read and write the Option directly, so they can restore None.
   */
  implicit class CreateIngestStreamRequestLens[UpperPB](_l: _root_.scalapb.lenses.Lens[UpperPB, com.nortevik.zerobus.CreateIngestStreamRequest]) extends _root_.scalapb.lenses.ObjectLens[UpperPB, com.nortevik.zerobus.CreateIngestStreamRequest](_l) {
    def tableName: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Predef.String] = field(_.getTableName)((c_, f_) => c_.copy(tableName = Option(f_)))
    def optionalTableName: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Option[_root_.scala.Predef.String]] = field(_.tableName)((c_, f_) => c_.copy(tableName = f_))
    def descriptorProto: _root_.scalapb.lenses.Lens[UpperPB, _root_.com.google.protobuf.ByteString] = field(_.getDescriptorProto)((c_, f_) => c_.copy(descriptorProto = Option(f_)))
    def optionalDescriptorProto: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Option[_root_.com.google.protobuf.ByteString]] = field(_.descriptorProto)((c_, f_) => c_.copy(descriptorProto = f_))
    def recordType: _root_.scalapb.lenses.Lens[UpperPB, com.nortevik.zerobus.RecordType] = field(_.getRecordType)((c_, f_) => c_.copy(recordType = Option(f_)))
    def optionalRecordType: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Option[com.nortevik.zerobus.RecordType]] = field(_.recordType)((c_, f_) => c_.copy(recordType = f_))
  }
  /**
   * These numbers must match the tags used in mergeFrom and writeTo.
   */
  final val TABLE_NAME_FIELD_NUMBER = 1
  final val DESCRIPTOR_PROTO_FIELD_NUMBER = 3
  final val RECORD_TYPE_FIELD_NUMBER = 4
  /**
   * Positional factory taking the three Options in constructor order.
   */
  def of(
    tableName: _root_.scala.Option[_root_.scala.Predef.String],
    descriptorProto: _root_.scala.Option[_root_.com.google.protobuf.ByteString],
    recordType: _root_.scala.Option[com.nortevik.zerobus.RecordType]
  ): _root_.com.nortevik.zerobus.CreateIngestStreamRequest = _root_.com.nortevik.zerobus.CreateIngestStreamRequest(
    tableName,
    descriptorProto,
    recordType
  )
  /**
   * Unlike mergeFrom, starts every field at None, so the result reflects only keys present in the
   * JSON.
   */
  override def fromJson(parser: _root_.scalapb.ScalaPbJsonParser): com.nortevik.zerobus.CreateIngestStreamRequest = {
    var __tableName: _root_.scala.Option[_root_.scala.Predef.String] = _root_.scala.None
    var __descriptorProto: _root_.scala.Option[_root_.com.google.protobuf.ByteString] = _root_.scala.None
    var __recordType: _root_.scala.Option[com.nortevik.zerobus.RecordType] = _root_.scala.None
    // A parser positioned before its first token is advanced once; if it is still null the input
    // is empty and the loop below ends at once, returning an all-None instance.
    if (parser.currentToken() == null) {
      parser.nextToken()
    }
    if (parser.currentToken() != _root_.com.fasterxml.jackson.core.JsonToken.START_OBJECT && parser.currentToken() != null) {
      throw new _root_.com.fasterxml.jackson.core.JsonParseException(parser, s"Expected '${_root_.com.fasterxml.jackson.core.JsonToken.START_OBJECT}' not '${parser.currentToken()}'", parser.currentLocation())
    }
    // Depth is tracked so nested input can be bounded; the finally restores it even when parsing
    // throws.
    parser.incrementRecursionDepth()
    try {
      // A null token means end of input, which ends the loop the same way as the closing brace.
      while (parser.nextToken() != _root_.com.fasterxml.jackson.core.JsonToken.END_OBJECT && parser.currentToken() != null) {
        val currentFieldName = parser.currentName()
        if (currentFieldName == null) {
          throw new _root_.com.fasterxml.jackson.core.JsonParseException(parser, s"Expected field name not '${parser.currentToken()}'", parser.currentLocation())
        }
        // Moves from the field name to its value, so the cases below inspect the value token.
        parser.nextToken()
        currentFieldName match {
          // An explicit JSON null fails the guard, falls through to the skip case and leaves the
          // field None; a repeated key is overwritten by its last value.
          case "table_name" if parser.currentToken() != _root_.com.fasterxml.jackson.core.JsonToken.VALUE_NULL =>
            __tableName = _root_.scala.Some(_root_.scalapb.GeneratedJsonMessage.readString(parser, "table_name", parser.currentToken(), parser.getOptions()))
          case "descriptor_proto" if parser.currentToken() != _root_.com.fasterxml.jackson.core.JsonToken.VALUE_NULL =>
            __descriptorProto = _root_.scala.Some(_root_.scalapb.GeneratedJsonMessage.readByteString(parser, "descriptor_proto", parser.currentToken(), parser.getOptions()))
          case "record_type" if parser.currentToken() != _root_.com.fasterxml.jackson.core.JsonToken.VALUE_NULL =>
            // Unknown enum values are reported and the field is left unset.
            try {
              val __enumValue = _root_.scalapb.GeneratedJsonMessage.readEnum(parser, "record_type", "databricks.zerobus.CreateIngestStreamRequest.record_type", parser.currentToken(), com.nortevik.zerobus.RecordType, parser.getOptions())
              // An unrecognized value is dropped rather than stored, leaving record_type unset.
              if (!__enumValue.isUnrecognized) {
                __recordType = _root_.scala.Some(__enumValue)
              }
            } catch {
              case ex: _root_.scala.MatchError =>
                parser.getMetricReporter().reportUnknownEnumValue("databricks.zerobus.CreateIngestStreamRequest.record_type", ex.getMessage)
            }
          // Unknown keys are skipped, including whole nested objects or arrays, without raising an
          // error.
          case _ =>
            _root_.scalapb.GeneratedJsonMessage.skipToNextField(parser, parser.currentToken())
        }
      }
    } finally {
      parser.decrementRecursionDepth()
    }
    com.nortevik.zerobus.CreateIngestStreamRequest(
      tableName = __tableName,
      descriptorProto = __descriptorProto,
      recordType = __recordType
    )
  }
  /**
   * Behaves exactly like fromJson, just as toJsonStripInternal delegates to toJson.
   */
  override def fromJsonStripInternal(parser: _root_.scalapb.ScalaPbJsonParser): com.nortevik.zerobus.CreateIngestStreamRequest = {
    fromJson(parser)
  }
  // @@protoc_insertion_point(GeneratedMessageCompanion[databricks.zerobus.CreateIngestStreamRequest])
}
