/*
 * Models one ingest request as an optional offset plus a record that is either raw protobuf bytes,
 * a JSON string or nothing, and converts it between protobuf wire format, JSON and ScalaPB
 * descriptor values. The case class holds the data and handles binary size, writing, merging,
 * field access, masking and JSON output. Its companion builds instances from field maps,
 * descriptor values and JSON. Record is a sealed trait with three cases, and the field holds
 * exactly one of them, so setting one payload kind replaces the other. Instances are immutable:
 * every with and clear method returns a copy.
 */
package com.nortevik.zerobus

/** IngestRecordRequest is a single request message that wraps the actual record.
  * It allows the client to pick record encoding on a per-record basis:
  * JSON or Protobuf encoded.
  *
  * @param offsetId
  *   Offset of the record in the logical stream of records
  *   that the client wants to ingest.
  * @param record
  *   The record payload.
  */
@SerialVersionUID(0L)
final case class IngestRecordRequest(
    offsetId: _root_.scala.Option[_root_.scala.Long] = _root_.scala.None,
    record: com.nortevik.zerobus.IngestRecordRequest.Record = com.nortevik.zerobus.IngestRecordRequest.Record.Empty
    ) extends scalapb.GeneratedMessage with scalapb.Message[IngestRecordRequest] with scalapb.lenses.Updatable[IngestRecordRequest] with scalapb.GeneratedJsonMessage with scalapb.UnshadedMessageMarker {
    /**
     * Caches serializedSize, with 0 meaning not yet computed. A message whose encoded size really
     * is 0, such as the default instance, therefore recomputes on each call. The field is
     * transient, so a deserialized copy starts from 0 rather than carrying a stored value.
     */
    @transient
    private[this] var __serializedSizeCachedValue: _root_.scala.Int = 0
    /**
     * Sums tag plus value size for each set field, where strings and bytes also carry a length
     * prefix. For offsetId Some(5) and JsonRecord("ab"), that is 2 bytes (tag, one-byte varint)
     * plus 4 bytes (tag, length, two characters), giving 6. At most one record branch adds
     * anything, because the record holds a single case.
     */
    private[this] def __computeSerializedValue(): _root_.scala.Int = {
      var __size = 0
      if (offsetId.isDefined) {
        val __value = offsetId.get
        // A negative offset costs 11 bytes, because int64 negatives are encoded as ten-byte
        // varints.
        __size += _root_.com.google.protobuf.CodedOutputStream.computeInt64Size(1, __value)
      };
      if (record.protoEncodedRecord.isDefined) {
        val __value = record.protoEncodedRecord.get
        __size += _root_.com.google.protobuf.CodedOutputStream.computeBytesSize(2, __value)
      };
      if (record.jsonRecord.isDefined) {
        val __value = record.jsonRecord.get
        __size += _root_.com.google.protobuf.CodedOutputStream.computeStringSize(3, __value)
      };
      __size
    }
    /**
     * Returns the cached size, or computes and stores it. writeTo walks the same set fields, so
     * its output length matches this value.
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
     * Writes fields in field-number order and checks only presence. Some(0L) is still written,
     * while an unset offset with an Empty record produces no bytes.
     */
    def writeTo(`_output__`: _root_.com.google.protobuf.CodedOutputStream): _root_.scala.Unit = {
      offsetId.foreach { __v =>
        val __m = __v
        _output__.writeInt64(1, __m)
      };
      record.protoEncodedRecord.foreach { __v =>
        val __m = __v
        _output__.writeBytes(2, __m)
      };
      record.jsonRecord.foreach { __v =>
        val __m = __v
        _output__.writeString(3, __m)
      };
    }
    /**
     * Reads tags until input ends, overlaying them on this message's current values, and returns a
     * new instance without touching this one. A repeated field overwrites its earlier value. If
     * both record tags arrive, the one read last decides the record case.
     */
    def mergeFrom(`_input__`: _root_.com.google.protobuf.CodedInputStream): com.nortevik.zerobus.IngestRecordRequest = {
      var __offsetId = this.offsetId
      var __record = this.record
      var `_done__` = false
      while (!`_done__`) {
        // Each tag is the field number shifted left three bits plus the wire type. So 8 is field 1
        // as a varint, and 18 and 26 are fields 2 and 3 as length-delimited values.
        val _tag__ = _input__.readTag()
        _tag__ match {
          // readTag returns 0 once input is exhausted, which ends the loop.
          case 0 => _done__ = true
          case 8 =>
            __offsetId = Option(_input__.readInt64())
          case 18 =>
            __record = com.nortevik.zerobus.IngestRecordRequest.Record.ProtoEncodedRecord(_input__.readBytes())
          case 26 =>
            __record = com.nortevik.zerobus.IngestRecordRequest.Record.JsonRecord(_input__.readString())
          // Unknown or mistyped tags are skipped and not kept, for example field 1 sent as
          // length-delimited (tag 10).
          case tag => _input__.skipField(tag)
        }
      }
      com.nortevik.zerobus.IngestRecordRequest(
          offsetId = __offsetId,
          record = __record
      )
    }
    /**
     * Gives 0 when unset, so an unset offset and an explicit 0 look the same here; read offsetId
     * itself to tell them apart.
     */
    def getOffsetId: _root_.scala.Long = offsetId.getOrElse(0L)
    def clearOffsetId: IngestRecordRequest = copy(offsetId = _root_.scala.None)
    def withOffsetId(__v: _root_.scala.Long): IngestRecordRequest = copy(offsetId = Option(__v))
    /**
     * Returns empty bytes whenever the protobuf case is not active, including when the record
     * holds JSON.
     */
    def getProtoEncodedRecord: _root_.com.google.protobuf.ByteString = record.protoEncodedRecord.getOrElse(_root_.com.google.protobuf.ByteString.EMPTY)
    def withProtoEncodedRecord(__v: _root_.com.google.protobuf.ByteString): IngestRecordRequest = copy(record = com.nortevik.zerobus.IngestRecordRequest.Record.ProtoEncodedRecord(__v))
    /**
     * Returns "" unless the JSON case is active; switching to JSON discards any protobuf payload
     * the record held.
     */
    def getJsonRecord: _root_.scala.Predef.String = record.jsonRecord.getOrElse("")
    def withJsonRecord(__v: _root_.scala.Predef.String): IngestRecordRequest = copy(record = com.nortevik.zerobus.IngestRecordRequest.Record.JsonRecord(__v))
    def clearRecord: IngestRecordRequest = copy(record = com.nortevik.zerobus.IngestRecordRequest.Record.Empty)
    def withRecord(__v: com.nortevik.zerobus.IngestRecordRequest.Record): IngestRecordRequest = copy(record = __v)
    /**
     * Returns the raw value, or null when unset. The match is unchecked, so any number other than
     * 1 to 3 throws MatchError.
     */
    def getFieldByNumber(__fieldNumber: _root_.scala.Int): _root_.scala.Any = {
      (__fieldNumber: @_root_.scala.unchecked) match {
        case 1 => offsetId.orNull
        case 2 => record.protoEncodedRecord.orNull
        case 3 => record.jsonRecord.orNull
      }
    }
    /**
     * require rejects a descriptor belonging to another message type, and unset fields map to
     * PEmpty. Field 2 is PEmpty while the JSON case is active, and field 3 is PEmpty while the
     * protobuf case is active.
     */
    def getField(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scalapb.descriptors.PValue = {
      _root_.scala.Predef.require(__field.containingMessage eq companion.scalaDescriptor)
      (__field.number: @_root_.scala.unchecked) match {
        case 1 => offsetId.map(_root_.scalapb.descriptors.PLong(_)).getOrElse(_root_.scalapb.descriptors.PEmpty)
        case 2 => record.protoEncodedRecord.map(_root_.scalapb.descriptors.PByteString(_)).getOrElse(_root_.scalapb.descriptors.PEmpty)
        case 3 => record.jsonRecord.map(_root_.scalapb.descriptors.PString(_)).getOrElse(_root_.scalapb.descriptors.PEmpty)
      }
    }
    /**
     * Returns each Option as is, None when unset, rather than unwrapping it.
     */
    override def getFieldLegacy(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scala.Any = {
      (__field.number: @_root_.scala.unchecked) match {
        case 1 => offsetId
        case 2 => record.protoEncodedRecord
        case 3 => record.jsonRecord
      }
    }
    def toProtoString: _root_.scala.Predef.String = _root_.scalapb.TextFormat.printToUnicodeString(this)
    override def toString: _root_.scala.Predef.String = _root_.scalapb.ToStringProvider.formatMessage(this, false)
    /**
     * Writes name/value pairs only, with no braces, keyed by snake_case proto names. Unset fields
     * are omitted, and the record contributes at most one key. Bytes are passed to writeBinary as
     * a raw array.
     */
    override def toJson(generator: _root_.scalapb.ScalaPbJsonGenerator): _root_.scala.Unit = {
      val __obj = this
      if (__obj.offsetId.isDefined) {
        val __v = __obj.offsetId.get
        generator.writeFieldName("offset_id")
        generator.writeNumber(__v)
      }
      if (__obj.record.protoEncodedRecord.isDefined) {
        val __v = __obj.record.protoEncodedRecord.get
        generator.writeFieldName("proto_encoded_record")
        generator.writeBinary(__v.toByteArray)
      }
      if (__obj.record.jsonRecord.isDefined) {
        val __v = __obj.record.jsonRecord.get
        generator.writeFieldName("json_record")
        generator.writeString(__v)
      }
    }
    override def toJsonStripInternal(generator: _root_.scalapb.ScalaPbJsonGenerator): _root_.scala.Unit = toJson(generator)
    // True when at least one field holds a non-default value.
    override def validateRequired(): _root_.scala.Boolean = {
      var __isTruthy = false
      // An offset of Some(0L) does not count, and neither do empty bytes or "". A request with
      // offset 0 and an Empty record returns false, while JsonRecord("x") alone returns true.
      if (offsetId.isDefined && offsetId.get != 0L) {
        __isTruthy = true
      }
      if (record.protoEncodedRecord.isDefined && record.protoEncodedRecord.get != _root_.com.google.protobuf.ByteString.EMPTY) {
        __isTruthy = true
      }
      if (record.jsonRecord.isDefined && record.jsonRecord.get != "") {
        __isTruthy = true
      }
      __isTruthy
    }
    /**
     * Keeps offset_id only when the mask names it, otherwise resets it to the default None. The
     * record survives only if the mask names its active case, so masking with {"json_record"} over
     * a protobuf record yields Empty. Only top-level node names are checked.
     */
    override def applyFieldMaskTree(fieldMaskTree: _root_.scalapb.FieldMaskTree): com.nortevik.zerobus.IngestRecordRequest = {
      com.nortevik.zerobus.IngestRecordRequest(
          offsetId = if (fieldMaskTree.nodes.contains("offset_id")) offsetId else companion.defaultInstance.offsetId,
          record = record match {
            case __r: com.nortevik.zerobus.IngestRecordRequest.Record.ProtoEncodedRecord =>
              if (fieldMaskTree.nodes.contains("proto_encoded_record")) __r else com.nortevik.zerobus.IngestRecordRequest.Record.Empty
            case __r: com.nortevik.zerobus.IngestRecordRequest.Record.JsonRecord =>
              if (fieldMaskTree.nodes.contains("json_record")) __r else com.nortevik.zerobus.IngestRecordRequest.Record.Empty
            case _ => com.nortevik.zerobus.IngestRecordRequest.Record.Empty
          }
      )
    }
    def companion: com.nortevik.zerobus.IngestRecordRequest.type = com.nortevik.zerobus.IngestRecordRequest
    // @@protoc_insertion_point(GeneratedMessage[databricks.zerobus.IngestRecordRequest])
}

/**
 * Builds requests from Java field maps, descriptor values and JSON, and exposes the descriptors,
 * the default instance, lenses and field-number constants.
 */
object IngestRecordRequest extends scalapb.GeneratedMessageCompanion[com.nortevik.zerobus.IngestRecordRequest] with scalapb.GeneratedJsonCompanion[com.nortevik.zerobus.IngestRecordRequest] {
  implicit def messageCompanion: scalapb.GeneratedMessageCompanion[com.nortevik.zerobus.IngestRecordRequest] = this
  def fromFieldsMap(__fieldsMap: scala.collection.immutable.Map[_root_.com.google.protobuf.Descriptors.FieldDescriptor, _root_.scala.Any]): com.nortevik.zerobus.IngestRecordRequest = {
    // Throws IllegalArgumentException if any key belongs to another message type.
    _root_.scala.Predef.require(__fieldsMap.keys.forall(_.getContainingType() == javaDescriptor), "FieldDescriptor does not match message type.")
    val __fields = javaDescriptor.getFields
    // Looks up fields by position 0, 1 and 2 in the Java descriptor, expecting the order offset,
    // protobuf bytes, JSON. If both payloads are present, the protobuf bytes win, the reverse of
    // the backwards-compatible JSON path below.
    com.nortevik.zerobus.IngestRecordRequest(
      __fieldsMap.get(__fields.get(0)).asInstanceOf[_root_.scala.Option[_root_.scala.Long]],
      record = __fieldsMap.get(__fields.get(1)).asInstanceOf[_root_.scala.Option[_root_.com.google.protobuf.ByteString]].map(com.nortevik.zerobus.IngestRecordRequest.Record.ProtoEncodedRecord)
        .orElse[com.nortevik.zerobus.IngestRecordRequest.Record](__fieldsMap.get(__fields.get(2)).asInstanceOf[_root_.scala.Option[_root_.scala.Predef.String]].map(com.nortevik.zerobus.IngestRecordRequest.Record.JsonRecord))
        .getOrElse(com.nortevik.zerobus.IngestRecordRequest.Record.Empty)
    )
  }
  /**
   * Uses the same precedence as fromFieldsMap: field 2 before field 3, and Empty when neither is
   * present. findFieldByNumber(...).get throws if the descriptor lacks that number.
   */
  implicit def messageReads: _root_.scalapb.descriptors.Reads[com.nortevik.zerobus.IngestRecordRequest] = _root_.scalapb.descriptors.Reads {
    case _root_.scalapb.descriptors.PMessage(__fieldsMap) =>
      _root_.scala.Predef.require(__fieldsMap.keys.forall(_.containingMessage == scalaDescriptor), "FieldDescriptor does not match message type.")
      com.nortevik.zerobus.IngestRecordRequest(
        offsetId = __fieldsMap.get(scalaDescriptor.findFieldByNumber(1).get).flatMap(_.as[_root_.scala.Option[_root_.scala.Long]]),
        record = __fieldsMap.get(scalaDescriptor.findFieldByNumber(2).get).flatMap(_.as[_root_.scala.Option[_root_.com.google.protobuf.ByteString]]).map(com.nortevik.zerobus.IngestRecordRequest.Record.ProtoEncodedRecord)
          .orElse[com.nortevik.zerobus.IngestRecordRequest.Record](__fieldsMap.get(scalaDescriptor.findFieldByNumber(3).get).flatMap(_.as[_root_.scala.Option[_root_.scala.Predef.String]]).map(com.nortevik.zerobus.IngestRecordRequest.Record.JsonRecord))
          .getOrElse(com.nortevik.zerobus.IngestRecordRequest.Record.Empty)
      )
    // Any PValue other than a message, such as PEmpty or a scalar, is rejected.
    case _ => throw new RuntimeException("Expected PMessage")
  }
  /**
   * Both descriptors select the third message type in the service proto file, so this index must
   * stay in step with the message order there.
   */
  def javaDescriptor: _root_.com.google.protobuf.Descriptors.Descriptor = ZerobusServiceProto.javaDescriptor.getMessageTypes().get(2)
  def scalaDescriptor: _root_.scalapb.descriptors.Descriptor = ZerobusServiceProto.scalaDescriptor.messages(2)
  /**
   * No field holds a nested message or enum, so both lookups throw MatchError for every number.
   */
  def messageCompanionForFieldNumber(__number: _root_.scala.Int): _root_.scalapb.GeneratedMessageCompanion[_] = throw new MatchError(__number)
  lazy val nestedMessagesCompanions: Seq[_root_.scalapb.GeneratedMessageCompanion[_ <: _root_.scalapb.GeneratedMessage]] = Seq.empty
  def enumCompanionForFieldNumber(__fieldNumber: _root_.scala.Int): _root_.scalapb.GeneratedEnumCompanion[_] = throw new MatchError(__fieldNumber)
  /**
   * Lazy default with offsetId None and record Empty. applyFieldMaskTree reads its offset for
   * masked-out fields.
   */
  lazy val defaultInstance = com.nortevik.zerobus.IngestRecordRequest()
  /**
   * Accessors default to false and None, and each case overrides only its own pair, so
   * record.jsonRecord is Some only on JsonRecord. isDefined is true for every case except Empty.
   */
  sealed trait Record extends _root_.scalapb.GeneratedOneof {
    def isEmpty: _root_.scala.Boolean = false
    def isDefined: _root_.scala.Boolean = true
    def isProtoEncodedRecord: _root_.scala.Boolean = false
    def isJsonRecord: _root_.scala.Boolean = false
    def protoEncodedRecord: _root_.scala.Option[_root_.com.google.protobuf.ByteString] = _root_.scala.None
    def jsonRecord: _root_.scala.Option[_root_.scala.Predef.String] = _root_.scala.None
  }
  object Record {
    /**
     * Marks that no payload is set. Its number 0 is not a field number, and value throws
     * NoSuchElementException, so check isDefined before reading value.
     */
    @SerialVersionUID(0L)
    case object Empty extends com.nortevik.zerobus.IngestRecordRequest.Record {
      type ValueType = _root_.scala.Nothing
      override def isEmpty: _root_.scala.Boolean = true
      override def isDefined: _root_.scala.Boolean = false
      override def number: _root_.scala.Int = 0
      override def value: _root_.scala.Nothing = throw new _root_.java.util.NoSuchElementException("Empty.value")
    }

    /**
     * number equals wire field 2, matching PROTO_ENCODED_RECORD_FIELD_NUMBER and tag 18 in
     * mergeFrom.
     */
    @SerialVersionUID(0L)
    final case class ProtoEncodedRecord(value: _root_.com.google.protobuf.ByteString) extends com.nortevik.zerobus.IngestRecordRequest.Record {
      type ValueType = _root_.com.google.protobuf.ByteString
      override def isProtoEncodedRecord: _root_.scala.Boolean = true
      override def protoEncodedRecord: _root_.scala.Option[_root_.com.google.protobuf.ByteString] = Some(value)
      override def number: _root_.scala.Int = 2
    }
    /**
     * number equals wire field 3, matching JSON_RECORD_FIELD_NUMBER and tag 26 in mergeFrom.
     */
    @SerialVersionUID(0L)
    final case class JsonRecord(value: _root_.scala.Predef.String) extends com.nortevik.zerobus.IngestRecordRequest.Record {
      type ValueType = _root_.scala.Predef.String
      override def isJsonRecord: _root_.scala.Boolean = true
      override def jsonRecord: _root_.scala.Option[_root_.scala.Predef.String] = Some(value)
      override def number: _root_.scala.Int = 3
    }
  }
  implicit class IngestRecordRequestLens[UpperPB](_l: _root_.scalapb.lenses.Lens[UpperPB, com.nortevik.zerobus.IngestRecordRequest]) extends _root_.scalapb.lenses.ObjectLens[UpperPB, com.nortevik.zerobus.IngestRecordRequest](_l) {
    /**
     * Reads through getOffsetId (0 when unset) and writes Some(value). Setting 0 through this lens
     * therefore marks the offset present; use optionalOffsetId with None to clear it.
     */
    def offsetId: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Long] = field(_.getOffsetId)((c_, f_) => c_.copy(offsetId = Option(f_)))
    def optionalOffsetId: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Option[_root_.scala.Long]] = field(_.offsetId)((c_, f_) => c_.copy(offsetId = f_))
    /**
     * Setting either payload lens switches the active case, so setting protoEncodedRecord on a
     * JSON record drops the string. Reading it from a JSON record gives empty bytes.
     */
    def protoEncodedRecord: _root_.scalapb.lenses.Lens[UpperPB, _root_.com.google.protobuf.ByteString] = field(_.getProtoEncodedRecord)((c_, f_) => c_.copy(record = com.nortevik.zerobus.IngestRecordRequest.Record.ProtoEncodedRecord(f_)))
    def jsonRecord: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Predef.String] = field(_.getJsonRecord)((c_, f_) => c_.copy(record = com.nortevik.zerobus.IngestRecordRequest.Record.JsonRecord(f_)))
    def record: _root_.scalapb.lenses.Lens[UpperPB, com.nortevik.zerobus.IngestRecordRequest.Record] = field(_.record)((c_, f_) => c_.copy(record = f_))
  }
  /**
   * These numbers match the wire tags in mergeFrom: 1<<3|0 = 8, 2<<3|2 = 18, 3<<3|2 = 26.
   */
  final val OFFSET_ID_FIELD_NUMBER = 1
  final val PROTO_ENCODED_RECORD_FIELD_NUMBER = 2
  final val JSON_RECORD_FIELD_NUMBER = 3
  /**
   * Positional factory that requires both fields and offers no defaults.
   */
  def of(
    offsetId: _root_.scala.Option[_root_.scala.Long],
    record: com.nortevik.zerobus.IngestRecordRequest.Record
  ): _root_.com.nortevik.zerobus.IngestRecordRequest = _root_.com.nortevik.zerobus.IngestRecordRequest(
    offsetId,
    record
  )
  /**
   * Parses one JSON object into a request, skipping null values and unknown names, so "offset_id":
   * null leaves the offset unset. Outside backwards-compatible mode, each payload field replaces
   * the record directly. Whichever of json_record or proto_encoded_record appears last therefore
   * wins.
   */
  override def fromJson(parser: _root_.scalapb.ScalaPbJsonParser): com.nortevik.zerobus.IngestRecordRequest = {
    var __offsetId: _root_.scala.Option[_root_.scala.Long] = _root_.scala.None
    var __protoEncodedRecord: _root_.scala.Option[_root_.com.google.protobuf.ByteString] = _root_.scala.None
    var __jsonRecord: _root_.scala.Option[_root_.scala.Predef.String] = _root_.scala.None
    var __record: com.nortevik.zerobus.IngestRecordRequest.Record = com.nortevik.zerobus.IngestRecordRequest.Record.Empty
    // Accepts a parser positioned on the opening brace or just before it. A null token after
    // advancing means empty input, and the loop then ends at once and yields the default request.
    if (parser.currentToken() == null) parser.nextToken()
    if (parser.currentToken() != _root_.com.fasterxml.jackson.core.JsonToken.START_OBJECT && parser.currentToken() != null) {
      throw new _root_.com.fasterxml.jackson.core.JsonParseException(parser,
        s"Expected '${_root_.com.fasterxml.jackson.core.JsonToken.START_OBJECT}' not '${parser.currentToken()}'", parser.currentLocation())
    }
    // Depth is raised for this object and lowered in finally, so a parse error thrown inside still
    // restores it.
    parser.incrementRecursionDepth()
    try {
      // Stops at the closing brace, or at end of input without raising an error for a missing
      // brace.
      while (parser.nextToken() != _root_.com.fasterxml.jackson.core.JsonToken.END_OBJECT && parser.currentToken() != null) {
        val currentFieldName = parser.currentName()
        if (currentFieldName == null) {
          throw new _root_.com.fasterxml.jackson.core.JsonParseException(parser,
            s"Expected field name not '${parser.currentToken()}'", parser.currentLocation())
        }
        // Moves from the name to its value before dispatch, so each guard below inspects the value
        // token.
        parser.nextToken()
        currentFieldName match {
          case "offset_id" if parser.currentToken() != _root_.com.fasterxml.jackson.core.JsonToken.VALUE_NULL =>
            __offsetId = Some(_root_.scalapb.GeneratedJsonMessage.readLong(parser, "offset_id", "databricks.zerobus.IngestRecordRequest.offset_id", parser.currentToken(), parser.getOptions()))
          case "json_record" if parser.currentToken() != _root_.com.fasterxml.jackson.core.JsonToken.VALUE_NULL =>
            // Backwards-compatible mode only stores each payload here; the record case is picked
            // after the loop.
            if (parser.getOptions().backwardsCompatible) {
              __jsonRecord = Some(_root_.scalapb.GeneratedJsonMessage.readString(parser, "json_record", parser.currentToken(), parser.getOptions()))
            } else {
              __record = com.nortevik.zerobus.IngestRecordRequest.Record.JsonRecord(_root_.scalapb.GeneratedJsonMessage.readString(parser, "json_record", parser.currentToken(), parser.getOptions()))
            }
          case "proto_encoded_record" if parser.currentToken() != _root_.com.fasterxml.jackson.core.JsonToken.VALUE_NULL =>
            if (parser.getOptions().backwardsCompatible) {
              __protoEncodedRecord = Some(_root_.scalapb.GeneratedJsonMessage.readByteString(parser, "proto_encoded_record", parser.currentToken(), parser.getOptions()))
            } else {
              __record = com.nortevik.zerobus.IngestRecordRequest.Record.ProtoEncodedRecord(_root_.scalapb.GeneratedJsonMessage.readByteString(parser, "proto_encoded_record", parser.currentToken(), parser.getOptions()))
            }
          // Catches unknown names and any known field whose value is JSON null.
          case _ =>
            _root_.scalapb.GeneratedJsonMessage.skipToNextField(parser, parser.currentToken())
        }
      }
    } finally {
      parser.decrementRecursionDepth()
    }
    // In backwards-compatible mode the oneof is chosen after parsing, JSON record first.
    if (parser.getOptions().backwardsCompatible) {
      __record =
        if (__jsonRecord.isDefined) com.nortevik.zerobus.IngestRecordRequest.Record.JsonRecord(__jsonRecord.get)
        else if (__protoEncodedRecord.isDefined) com.nortevik.zerobus.IngestRecordRequest.Record.ProtoEncodedRecord(__protoEncodedRecord.get)
        else com.nortevik.zerobus.IngestRecordRequest.Record.Empty
    }
    // The offset comes straight from parsing, and the record is either the last payload seen or
    // the one picked by the backwards-compatible rule.
    com.nortevik.zerobus.IngestRecordRequest(__offsetId, __record)
  }
  /**
   * Parses exactly as fromJson does.
   */
  override def fromJsonStripInternal(parser: _root_.scalapb.ScalaPbJsonParser): com.nortevik.zerobus.IngestRecordRequest = fromJson(parser)
  // @@protoc_insertion_point(GeneratedMessageCompanion[databricks.zerobus.IngestRecordRequest])
}
