/*
 * Wraps a request that carries either a create-stream message or an ingest-record message, held in
 * a one-of `Payload` where at most one case is set. The class encodes itself to the protobuf wire
 * format through `serializedSize` and `writeTo`, and decodes input through `mergeFrom`. It also
 * converts to and from JSON, descriptor maps and `PValue` trees, and applies field masks. The
 * companion holds the `Payload` cases, the descriptor lookups, the lenses and the JSON parser.
 * Every change returns a new immutable instance through `copy` or a constructor.
 */
package com.nortevik.zerobus

/** Wrapper message for an ephemeral stream request, carrying either a create-stream or an ingest-record payload. */
@SerialVersionUID(0L)
final case class EphemeralStreamRequest(
    payload: com.nortevik.zerobus.EphemeralStreamRequest.Payload = com.nortevik.zerobus.EphemeralStreamRequest.Payload.Empty
    ) extends scalapb.GeneratedMessage with scalapb.Message[com.nortevik.zerobus.EphemeralStreamRequest] with scalapb.lenses.Updatable[com.nortevik.zerobus.EphemeralStreamRequest] with scalapb.GeneratedJsonMessage with scalapb.UnshadedMessageMarker {
    @transient
    private[this] var __serializedSizeCachedValue: _root_.scala.Int = 0
    private[this] def __computeSerializedValue(): _root_.scala.Int = {
      var __size = 0
      if (payload.createStream.isDefined) {
        val __value = payload.createStream.get
        // The cost is one tag byte plus a varint length plus the body. The tag byte is (1<<3)|2 =
        // 10, which fits in one byte. For example, a 5-byte body costs 1+1+5 = 7 bytes, and a
        // 200-byte body needs a 2-byte length, so it costs 203.
        __size += 1 + _root_.com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(__value.serializedSize) + __value.serializedSize
      };
      if (payload.ingestRecord.isDefined) {
        val __value = payload.ingestRecord.get
        // Same arithmetic as create_stream, with tag (2<<3)|2 = 18.
        __size += 1 + _root_.com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(__value.serializedSize) + __value.serializedSize
      };
      __size
    }
    /**
     * Computes the size on first use and reuses it afterwards. `writeTo` calls this on nested
     * messages to write their length prefixes.
     */
    final override def serializedSize: _root_.scala.Int = {
      var __size = __serializedSizeCachedValue
      if (__size == 0) {
        __size = __computeSerializedValue()
        __serializedSizeCachedValue = __size
      }
      __size
    }
    override def writeTo(`_output__`: _root_.com.google.protobuf.CodedOutputStream): _root_.scala.Unit = {
      if (payload.createStream.isDefined) {
        val __v = payload.createStream.get
        // Field 1 with wire type 2 (length-delimited) produces tag 10, the value `mergeFrom`
        // matches. The length written next must equal the bytes the nested `writeTo` emits.
        _output__.writeTag(1, 2)
        _output__.writeUInt32NoTag(__v.serializedSize)
        __v.writeTo(_output__)
      };
      if (payload.ingestRecord.isDefined) {
        val __v = payload.ingestRecord.get
        _output__.writeTag(2, 2)
        _output__.writeUInt32NoTag(__v.serializedSize)
        __v.writeTo(_output__)
      };
    }
    /**
     * Starts from this instance's payload, so parsing into a non-empty message merges into it.
     * `readTag` returns 0 at the end of input, which ends the loop. Tags 10 and 18 are fields 1
     * and 2 with wire type 2.
     */
    def mergeFrom(`_input__`: _root_.com.google.protobuf.CodedInputStream): com.nortevik.zerobus.EphemeralStreamRequest = {
      var __payload = this.payload
      var _done__ = false
      while (!_done__) {
        val _tag__ = _input__.readTag()
        _tag__ match {
          case 0 => _done__ = true
          case 10 =>
            // A later occurrence of the other member replaces the payload, so the last oneof member
            // in the input wins; a repeat of the same member merges into the one read so far.
            __payload = com.nortevik.zerobus.EphemeralStreamRequest.Payload.CreateStream(_root_.scalapb.LiteParser.readMessage(_input__, __payload.createStream.getOrElse(com.nortevik.zerobus.CreateIngestStreamRequest.defaultInstance)))
          case 18 =>
            __payload = com.nortevik.zerobus.EphemeralStreamRequest.Payload.IngestRecord(_root_.scalapb.LiteParser.readMessage(_input__, __payload.ingestRecord.getOrElse(com.nortevik.zerobus.IngestRecordRequest.defaultInstance)))
          // Unknown fields are skipped and dropped, because this class has no place to keep them.
          case tag => _input__.skipField(tag)
        }
      }
      com.nortevik.zerobus.EphemeralStreamRequest(
          payload = __payload
      )
    }
    /**
     * Returns the default instance when the payload is empty or is the ingest case, so an absent
     * value looks the same as a default one.
     */
    def getCreateStream: com.nortevik.zerobus.CreateIngestStreamRequest = payload.createStream.getOrElse(com.nortevik.zerobus.CreateIngestStreamRequest.defaultInstance)
    /**
     * Replaces the whole payload, which discards an ingest record that was set.
     */
    def withCreateStream(__v: com.nortevik.zerobus.CreateIngestStreamRequest): EphemeralStreamRequest = copy(payload = com.nortevik.zerobus.EphemeralStreamRequest.Payload.CreateStream(__v))
    def getIngestRecord: com.nortevik.zerobus.IngestRecordRequest = payload.ingestRecord.getOrElse(com.nortevik.zerobus.IngestRecordRequest.defaultInstance)
    def withIngestRecord(__v: com.nortevik.zerobus.IngestRecordRequest): EphemeralStreamRequest = copy(payload = com.nortevik.zerobus.EphemeralStreamRequest.Payload.IngestRecord(__v))
    def clearPayload: EphemeralStreamRequest = copy(payload = com.nortevik.zerobus.EphemeralStreamRequest.Payload.Empty)
    def withPayload(__v: com.nortevik.zerobus.EphemeralStreamRequest.Payload): EphemeralStreamRequest = copy(payload = __v)
    /**
     * Returns null when the case is not set. Any number other than 1 or 2 throws a `MatchError`;
     * the `unchecked` annotation only silences the compiler warning.
     */
    def getFieldByNumber(__fieldNumber: _root_.scala.Int): _root_.scala.Any = {
      (__fieldNumber: @_root_.scala.unchecked) match {
        case 1 => payload.createStream.orNull
        case 2 => payload.ingestRecord.orNull
      }
    }
    def getField(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scalapb.descriptors.PValue = {
      // Rejects a descriptor from another message type with an `IllegalArgumentException`.
      _root_.scala.Predef.require(__field.containingMessage eq companion.scalaDescriptor)
      (__field.number: @_root_.scala.unchecked) match {
        // Returns `PEmpty` when this case is not the one set.
        case 1 => payload.createStream.map(_.toPMessage).getOrElse(_root_.scalapb.descriptors.PEmpty)
        case 2 => payload.ingestRecord.map(_.toPMessage).getOrElse(_root_.scalapb.descriptors.PEmpty)
      }
    }
    /**
     * Returns the raw `Option` instead of a `PValue`.
     */
    def getFieldLegacy(__field: _root_.scalapb.descriptors.FieldDescriptor): scala.Any = {
      (__field.number: @_root_.scala.unchecked) match {
        case 1 => payload.createStream
        case 2 => payload.ingestRecord
      }
    }
    def toProtoString: _root_.scala.Predef.String = _root_.scalapb.TextFormat.printToUnicodeString(this)
    override def toString: _root_.scala.Predef.String = _root_.scalapb.ToStringProvider.formatMessage(this, false)
    @throws[java.io.IOException]
    override def toJson(generator: _root_.scalapb.ScalaPbJsonGenerator): _root_.scala.Unit = {
      if (payload.createStream.isDefined) {
        val __v = payload.createStream.get
        generator.writeFieldName("create_stream")
        generator.writeStartObject()
        __v.toJson(generator)
        generator.writeEndObject()
      };
      if (payload.ingestRecord.isDefined) {
        val __v = payload.ingestRecord.get
        generator.writeFieldName("ingest_record")
        generator.writeStartObject()
        __v.toJson(generator)
        generator.writeEndObject()
      };
    }
    @throws[java.io.IOException]
    override def toJsonStripInternal(generator: _root_.scalapb.ScalaPbJsonGenerator): _root_.scala.Unit = toJson(generator)
    // True as soon as any set payload message reports its required fields as valid.
    override def validateRequired(): _root_.scala.Boolean = {
      // With an empty payload neither check runs, so the result stays false.
      var __isTruthy = false
      if (payload.createStream.isDefined && payload.createStream.get.validateRequired()) {
        __isTruthy = true
      }
      if (payload.ingestRecord.isDefined && payload.ingestRecord.get.validateRequired()) {
        __isTruthy = true
      }
      __isTruthy
    }
    override def applyFieldMaskTree(fieldMaskTree: _root_.scalapb.FieldMaskTree): com.nortevik.zerobus.EphemeralStreamRequest = {
      // Keeps the set case only if the mask names it. An empty subtree keeps the whole nested
      // message; otherwise the mask is applied to the nested message. For example, a mask
      // containing only "create_stream" turns an `IngestRecord` payload into `Empty`.
      val __payload: com.nortevik.zerobus.EphemeralStreamRequest.Payload = payload match {
        case stream: com.nortevik.zerobus.EphemeralStreamRequest.Payload.CreateStream =>
          if (fieldMaskTree.nodes.contains("create_stream")) {
            val subTree = fieldMaskTree.nodes("create_stream")
            if (subTree == _root_.scalapb.FieldMaskTree.Empty) stream
            else com.nortevik.zerobus.EphemeralStreamRequest.Payload.CreateStream(stream.value.applyFieldMaskTree(subTree))
          } else com.nortevik.zerobus.EphemeralStreamRequest.Payload.Empty
        case record: com.nortevik.zerobus.EphemeralStreamRequest.Payload.IngestRecord =>
          if (fieldMaskTree.nodes.contains("ingest_record")) {
            val subTree = fieldMaskTree.nodes("ingest_record")
            if (subTree == _root_.scalapb.FieldMaskTree.Empty) record
            else com.nortevik.zerobus.EphemeralStreamRequest.Payload.IngestRecord(record.value.applyFieldMaskTree(subTree))
          } else com.nortevik.zerobus.EphemeralStreamRequest.Payload.Empty
        // Only `Empty` reaches this arm, and it stays empty.
        case _ => com.nortevik.zerobus.EphemeralStreamRequest.Payload.Empty
      }
      new com.nortevik.zerobus.EphemeralStreamRequest(__payload)
    }
    def companion: com.nortevik.zerobus.EphemeralStreamRequest.type = com.nortevik.zerobus.EphemeralStreamRequest
    // @@protoc_insertion_point(GeneratedMessage[databricks.zerobus.EphemeralStreamRequest])
}

object EphemeralStreamRequest extends scalapb.GeneratedMessageCompanion[com.nortevik.zerobus.EphemeralStreamRequest] with scalapb.GeneratedJsonCompanion[com.nortevik.zerobus.EphemeralStreamRequest] {
  implicit def messageCompanion: scalapb.GeneratedMessageCompanion[com.nortevik.zerobus.EphemeralStreamRequest] = this
  /**
   * Builds a message from a map of Java field descriptors to values. When both fields appear,
   * `orElse` makes create_stream win.
   */
  def fromFieldsMap(__fieldsMap: scala.collection.immutable.Map[_root_.com.google.protobuf.Descriptors.FieldDescriptor, _root_.scala.Any]): com.nortevik.zerobus.EphemeralStreamRequest = {
    _root_.scala.Predef.require(__fieldsMap.keys.forall(_.getContainingType() == javaDescriptor), "FieldDescriptor does not match message type.")
    // Index 0 is read as create_stream and index 1 as ingest_record, so the order of `getFields`
    // must match those field numbers.
    val __fields = javaDescriptor.getFields
    com.nortevik.zerobus.EphemeralStreamRequest(
      payload = __fieldsMap.get(__fields.get(0)).asInstanceOf[_root_.scala.Option[com.nortevik.zerobus.CreateIngestStreamRequest]].map(com.nortevik.zerobus.EphemeralStreamRequest.Payload.CreateStream)
      .orElse[com.nortevik.zerobus.EphemeralStreamRequest.Payload](__fieldsMap.get(__fields.get(1)).asInstanceOf[_root_.scala.Option[com.nortevik.zerobus.IngestRecordRequest]].map(com.nortevik.zerobus.EphemeralStreamRequest.Payload.IngestRecord))
      .getOrElse(com.nortevik.zerobus.EphemeralStreamRequest.Payload.Empty)
    )
  }
  /**
   * Converts a `PMessage` into this type, preferring field 1 over field 2 as `fromFieldsMap` does.
   * Any other `PValue` throws a `RuntimeException`.
   */
  def messageReads: scalapb.descriptors.Reads[com.nortevik.zerobus.EphemeralStreamRequest] = scalapb.descriptors.Reads[com.nortevik.zerobus.EphemeralStreamRequest] {
    case scalapb.descriptors.PMessage(__fieldsMap) =>
      _root_.scala.Predef.require(__fieldsMap.keys.forall(_.containingMessage == scalaDescriptor), "FieldDescriptor does not match message type.")
      com.nortevik.zerobus.EphemeralStreamRequest(
        payload = __fieldsMap.get(scalaDescriptor.findFieldByNumber(1).get).flatMap(_.as[_root_.scala.Option[com.nortevik.zerobus.CreateIngestStreamRequest]]).map(com.nortevik.zerobus.EphemeralStreamRequest.Payload.CreateStream)
        .orElse[com.nortevik.zerobus.EphemeralStreamRequest.Payload](__fieldsMap.get(scalaDescriptor.findFieldByNumber(2).get).flatMap(_.as[_root_.scala.Option[com.nortevik.zerobus.IngestRecordRequest]]).map(com.nortevik.zerobus.EphemeralStreamRequest.Payload.IngestRecord))
        .getOrElse(com.nortevik.zerobus.EphemeralStreamRequest.Payload.Empty)
      )
    case _ => throw new RuntimeException("Expected PMessage")
  }
  /**
   * Picks message index 3 of the service proto file, which must match where this message is
   * declared there; the Scala descriptor below uses the same index.
   */
  def javaDescriptor: _root_.com.google.protobuf.Descriptors.Descriptor = com.nortevik.zerobus.ZerobusServiceProto.javaDescriptor.getMessageTypes().get(3)
  def scalaDescriptor: _root_.scalapb.descriptors.Descriptor = com.nortevik.zerobus.ZerobusServiceProto.scalaDescriptor.messages(3)
  /**
   * Maps field 1 and field 2 to the companions of their nested messages. Any other number throws a
   * `MatchError`, so the null start value is never returned.
   */
  def messageCompanionForFieldNumber(__number: _root_.scala.Int): _root_.scalapb.GeneratedMessageCompanion[_] = {
    var __out: _root_.scalapb.GeneratedMessageCompanion[_] = null
    (__number: @_root_.scala.unchecked) match {
      case 1 => __out = com.nortevik.zerobus.CreateIngestStreamRequest
      case 2 => __out = com.nortevik.zerobus.IngestRecordRequest
    }
    __out
  }
  lazy val nestedMessagesCompanions: Seq[scalapb.GeneratedMessageCompanion[_ <: scalapb.GeneratedMessage]] = Seq.empty
  /**
   * Always throws, because no field of this message is an enum.
   */
  def enumCompanionForFieldNumber(__fieldNumber: _root_.scala.Int): _root_.scalapb.GeneratedEnumCompanion[_] = throw new MatchError(__fieldNumber)
  /**
   * The default has an `Empty` payload, which encodes to zero bytes.
   */
  lazy val defaultInstance = com.nortevik.zerobus.EphemeralStreamRequest(
    payload = com.nortevik.zerobus.EphemeralStreamRequest.Payload.Empty
  )
  /**
   * Each case overrides only its own flag and accessor, so the rest fall back to false or `None`.
   * `number` gives the wire field number, and it is 0 for `Empty`.
   */
  sealed trait Payload extends scalapb.GeneratedOneof {
    def isEmpty: _root_.scala.Boolean = false
    def isDefined: _root_.scala.Boolean = true
    def isCreateStream: _root_.scala.Boolean = false
    def isIngestRecord: _root_.scala.Boolean = false
    def createStream: _root_.scala.Option[com.nortevik.zerobus.CreateIngestStreamRequest] = _root_.scala.None
    def ingestRecord: _root_.scala.Option[com.nortevik.zerobus.IngestRecordRequest] = _root_.scala.None
  }
  object Payload {
    @SerialVersionUID(0L)
    case object Empty extends com.nortevik.zerobus.EphemeralStreamRequest.Payload {
      type ValueType = _root_.scala.Nothing
      override def isEmpty: _root_.scala.Boolean = true
      override def isDefined: _root_.scala.Boolean = false
      override def number: _root_.scala.Int = 0
      /**
       * Reading `value` on `Empty` throws `NoSuchElementException`, so check `isDefined` first.
       */
      override def value: _root_.scala.Nothing = throw new java.util.NoSuchElementException("Empty.value")
    }
  
    @SerialVersionUID(0L)
    final case class CreateStream(value: com.nortevik.zerobus.CreateIngestStreamRequest) extends com.nortevik.zerobus.EphemeralStreamRequest.Payload {
      type ValueType = com.nortevik.zerobus.CreateIngestStreamRequest
      override def isCreateStream: _root_.scala.Boolean = true
      override def createStream: _root_.scala.Option[com.nortevik.zerobus.CreateIngestStreamRequest] = Some(value)
      override def number: _root_.scala.Int = 1
    }
    @SerialVersionUID(0L)
    final case class IngestRecord(value: com.nortevik.zerobus.IngestRecordRequest) extends com.nortevik.zerobus.EphemeralStreamRequest.Payload {
      type ValueType = com.nortevik.zerobus.IngestRecordRequest
      override def isIngestRecord: _root_.scala.Boolean = true
      override def ingestRecord: _root_.scala.Option[com.nortevik.zerobus.IngestRecordRequest] = Some(value)
      override def number: _root_.scala.Int = 2
    }
  }
  /**
   * The setters switch the payload to their own case. A getter on the other case sees the default
   * instance, so `createStream.modify` on an ingest payload builds from an empty create request.
   */
  implicit class EphemeralStreamRequestLens[UpperPB](_l: _root_.scalapb.lenses.Lens[UpperPB, com.nortevik.zerobus.EphemeralStreamRequest]) extends _root_.scalapb.lenses.ObjectLens[UpperPB, com.nortevik.zerobus.EphemeralStreamRequest](_l) {
    def createStream: _root_.scalapb.lenses.Lens[UpperPB, com.nortevik.zerobus.CreateIngestStreamRequest] = field(_.getCreateStream)((c_, f_) => c_.copy(payload = com.nortevik.zerobus.EphemeralStreamRequest.Payload.CreateStream(f_)))
    def ingestRecord: _root_.scalapb.lenses.Lens[UpperPB, com.nortevik.zerobus.IngestRecordRequest] = field(_.getIngestRecord)((c_, f_) => c_.copy(payload = com.nortevik.zerobus.EphemeralStreamRequest.Payload.IngestRecord(f_)))
    def payload: _root_.scalapb.lenses.Lens[UpperPB, com.nortevik.zerobus.EphemeralStreamRequest.Payload] = field(_.payload)((c_, f_) => c_.copy(payload = f_))
  }
  /**
   * These match the tag numbers used by `writeTo`, `mergeFrom` and `getFieldByNumber`.
   */
  final val CREATE_STREAM_FIELD_NUMBER = 1
  final val INGEST_RECORD_FIELD_NUMBER = 2
  /**
   * Builds a message positionally from a payload, the same as `apply`.
   */
  def of(
    payload: com.nortevik.zerobus.EphemeralStreamRequest.Payload
  ): _root_.com.nortevik.zerobus.EphemeralStreamRequest = _root_.com.nortevik.zerobus.EphemeralStreamRequest(
    payload
  )
  
  @throws[java.io.IOException]
  def fromJson(parser: scalapb.ScalaPbJsonParser): com.nortevik.zerobus.EphemeralStreamRequest = new com.nortevik.zerobus.EphemeralStreamRequest(
    payload = {
      var __createStream: _root_.scala.Option[com.nortevik.zerobus.CreateIngestStreamRequest] = _root_.scala.None
      var __ingestRecord: _root_.scala.Option[com.nortevik.zerobus.IngestRecordRequest] = _root_.scala.None
      var __payload: com.nortevik.zerobus.EphemeralStreamRequest.Payload = com.nortevik.zerobus.EphemeralStreamRequest.Payload.Empty
      // If no token has been read yet, this advances to the first one.
      if (parser.currentToken == null) parser.nextToken()
      if (parser.currentToken != com.fasterxml.jackson.core.JsonToken.START_OBJECT && parser.currentToken != null) {
        throw new com.fasterxml.jackson.core.JsonParseException(parser,
          s"Expected '${com.fasterxml.jackson.core.JsonToken.START_OBJECT}' not '${parser.currentToken}'", parser.currentLocation)
      }
      // Counts nesting depth during the loop. The `finally` block restores it even when a nested
      // parse throws.
      parser.incrementRecursionDepth()
      try {
        // Stops at the closing brace, or when input runs out and the token is null.
        while (parser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT && parser.currentToken != null) {
          val currentFieldName = parser.currentName
          if (currentFieldName == null) {
            throw new com.fasterxml.jackson.core.JsonParseException(parser,
              s"Expected field name not '${parser.currentToken}'", parser.currentLocation)
          }
          // Moves from the field name to its value, which the match below then inspects.
          parser.nextToken()
          currentFieldName match {
            // A null value fails this guard and falls through to the skip arm, so null leaves the
            // payload unchanged.
            case "create_stream" if parser.currentToken != com.fasterxml.jackson.core.JsonToken.VALUE_NULL =>
              if (parser.getOptions.backwardsCompatible) {
                __createStream = _root_.scala.Some(com.nortevik.zerobus.CreateIngestStreamRequest.fromJson(parser))
              } else {
                __payload = com.nortevik.zerobus.EphemeralStreamRequest.Payload.CreateStream(com.nortevik.zerobus.CreateIngestStreamRequest.fromJson(parser))
              }
            case "ingest_record" if parser.currentToken != com.fasterxml.jackson.core.JsonToken.VALUE_NULL =>
              if (parser.getOptions.backwardsCompatible) {
                __ingestRecord = _root_.scala.Some(com.nortevik.zerobus.IngestRecordRequest.fromJson(parser))
              } else {
                __payload = com.nortevik.zerobus.EphemeralStreamRequest.Payload.IngestRecord(com.nortevik.zerobus.IngestRecordRequest.fromJson(parser))
              }
            // Skips unknown field names and null values without failing.
            case _ => scalapb.GeneratedJsonMessage.skipToNextField(parser, parser.currentToken)
          }
        }
      } finally {
        parser.decrementRecursionDepth()
      }
      // In backwards-compatible mode the last declared field wins, ingest_record before create_stream.
      if (parser.getOptions.backwardsCompatible) {
        __payload =
          if (__ingestRecord.isDefined) com.nortevik.zerobus.EphemeralStreamRequest.Payload.IngestRecord(__ingestRecord.get)
          else if (__createStream.isDefined) com.nortevik.zerobus.EphemeralStreamRequest.Payload.CreateStream(__createStream.get)
          else com.nortevik.zerobus.EphemeralStreamRequest.Payload.Empty
      }
      __payload
    }
  )
  
  @throws[java.io.IOException]
  def fromJsonStripInternal(parser: scalapb.ScalaPbJsonParser): com.nortevik.zerobus.EphemeralStreamRequest = fromJson(parser)
}
