/*
 * Defines a protobuf message whose single field is a oneof payload holding at most one of three
 * nested messages: a CreateIngestStreamResponse, an IngestRecordResponse or a CloseStreamSignal.
 * The case class encodes and decodes that payload on the wire, where each case is a
 * length-delimited field numbered 1 to 3, and also through JSON, descriptor lookups and field
 * masks. The companion object builds instances from descriptor-keyed maps, PValue trees and JSON.
 * Payload is a sealed trait whose cases each answer only their own accessor with Some, so every
 * method tests the three accessors in turn and at most one of them matches. serializedSize caches
 * the computed size, and writeTo uses each nested message's serializedSize as the length prefix
 * before its body.
 */
package com.nortevik.zerobus

/** @param payload
  *   Response oneof (create_stream_response, ingest_record_response or close_stream_signal)
  */
@SerialVersionUID(0L)
final case class EphemeralStreamResponse(
    payload: com.nortevik.zerobus.EphemeralStreamResponse.Payload = com.nortevik.zerobus.EphemeralStreamResponse.Payload.Empty
) extends scalapb.GeneratedMessage with scalapb.Message[EphemeralStreamResponse] with scalapb.lenses.Updatable[EphemeralStreamResponse] with scalapb.GeneratedJsonMessage with scalapb.UnshadedMessageMarker {
    /**
     * Holds the result of __computeSerializedValue, with 0 meaning not yet computed, so a message
     * with an Empty payload, whose size really is 0, recomputes on every call. Being transient, it
     * is left out of Java serialization and reads as 0 again after deserialization, which forces a
     * fresh computation.
     */
    @transient
    private[this] var __serializedSizeCachedValue: _root_.scala.Int = 0
    /**
     * Each set case costs one tag byte, a varint length and the nested body; the tags for field
     * numbers 1 to 3 with wire type 2 all fit in one byte. A 5-byte nested message gives 1 + 1 + 5
     * = 7; a 200-byte one needs a 2-byte length varint, giving 1 + 2 + 200 = 203.
     */
    private[this] def __computeSerializedValue(): _root_.scala.Int = {
      var __size = 0
      // Since payload holds a single case, at most one of these three blocks adds to the size; an
      // Empty payload leaves it at 0.
      if (payload.createStreamResponse.isDefined) {
        val __value = payload.createStreamResponse.get
        __size += 1 + _root_.com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(__value.serializedSize) + __value.serializedSize
      };
      if (payload.ingestRecordResponse.isDefined) {
        val __value = payload.ingestRecordResponse.get
        __size += 1 + _root_.com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(__value.serializedSize) + __value.serializedSize
      };
      if (payload.closeStreamSignal.isDefined) {
        val __value = payload.closeStreamSignal.get
        __size += 1 + _root_.com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(__value.serializedSize) + __value.serializedSize
      };
      __size
    }
    final override def serializedSize: _root_.scala.Int = {
      // Reads the cache into a local once, so the check and the returned value come from the same
      // read.
      var read = __serializedSizeCachedValue
      if (read == 0) {
        read = __computeSerializedValue()
        __serializedSizeCachedValue = read
      }
      read
    }
    /**
     * Writes at most one field, the payload's current case, and nothing at all for Empty. Field
     * number with wire type 2 makes tags 10, 18 and 26, the values mergeFrom matches, and the
     * length written first must equal the bytes the nested writeTo then emits, or the reader will
     * misplace the next field.
     */
    def writeTo(`_output__`: _root_.com.google.protobuf.CodedOutputStream): _root_.scala.Unit = {
      if (payload.createStreamResponse.isDefined) {
        val __v = payload.createStreamResponse.get
        _output__.writeTag(1, 2)
        _output__.writeUInt32NoTag(__v.serializedSize)
        __v.writeTo(_output__)
      };
      if (payload.ingestRecordResponse.isDefined) {
        val __v = payload.ingestRecordResponse.get
        _output__.writeTag(2, 2)
        _output__.writeUInt32NoTag(__v.serializedSize)
        __v.writeTo(_output__)
      };
      if (payload.closeStreamSignal.isDefined) {
        val __v = payload.closeStreamSignal.get
        _output__.writeTag(3, 2)
        _output__.writeUInt32NoTag(__v.serializedSize)
        __v.writeTo(_output__)
      };
    }
    /**
     * readTag returns 0 at end of input, which ends the loop. If several oneof fields appear, the
     * last one read becomes the payload. Each nested message is merged onto the payload's value so
     * far for that case (at first this instance's), or onto the default instance when the payload
     * holds another case.
     */
    def mergeFrom(`_input__`: _root_.com.google.protobuf.CodedInputStream): com.nortevik.zerobus.EphemeralStreamResponse = {
      // Works on a local copy of the payload so the receiver stays unchanged; the result is a new
      // message built after the loop.
      var __payload = this.payload
      var _done__ = false
      while (!_done__) {
        val _tag__ = _input__.readTag()
        _tag__ match {
          case 0 => _done__ = true
          case 10 =>
            __payload = com.nortevik.zerobus.EphemeralStreamResponse.Payload.CreateStreamResponse(_root_.scalapb.LiteParser.readMessage(_input__, __payload.createStreamResponse.getOrElse(com.nortevik.zerobus.CreateIngestStreamResponse.defaultInstance)))
          case 18 =>
            __payload = com.nortevik.zerobus.EphemeralStreamResponse.Payload.IngestRecordResponse(_root_.scalapb.LiteParser.readMessage(_input__, __payload.ingestRecordResponse.getOrElse(com.nortevik.zerobus.IngestRecordResponse.defaultInstance)))
          case 26 =>
            __payload = com.nortevik.zerobus.EphemeralStreamResponse.Payload.CloseStreamSignal(_root_.scalapb.LiteParser.readMessage(_input__, __payload.closeStreamSignal.getOrElse(com.nortevik.zerobus.CloseStreamSignal.defaultInstance)))
          // Any other tag is skipped and not kept, including fields 1 to 3 sent with a wire type
          // other than 2, such as tag 8, so re-encoding the result drops such data.
          case tag => _input__.skipField(tag)
        }
      }
      com.nortevik.zerobus.EphemeralStreamResponse(
          payload = __payload
      )
    }
    /**
     * Returns the nested default instance when the payload holds another case or is Empty, so an
     * unset case reads the same as a set default; check payload to tell them apart.
     */
    def getCreateStreamResponse: com.nortevik.zerobus.CreateIngestStreamResponse = payload.createStreamResponse.getOrElse(com.nortevik.zerobus.CreateIngestStreamResponse.defaultInstance)
    /**
     * Replaces the whole payload, so whichever case was set before is discarded; the same holds
     * for the other with methods.
     */
    def withCreateStreamResponse(__v: com.nortevik.zerobus.CreateIngestStreamResponse): EphemeralStreamResponse = copy(payload = com.nortevik.zerobus.EphemeralStreamResponse.Payload.CreateStreamResponse(__v))
    def getIngestRecordResponse: com.nortevik.zerobus.IngestRecordResponse = payload.ingestRecordResponse.getOrElse(com.nortevik.zerobus.IngestRecordResponse.defaultInstance)
    def withIngestRecordResponse(__v: com.nortevik.zerobus.IngestRecordResponse): EphemeralStreamResponse = copy(payload = com.nortevik.zerobus.EphemeralStreamResponse.Payload.IngestRecordResponse(__v))
    def getCloseStreamSignal: com.nortevik.zerobus.CloseStreamSignal = payload.closeStreamSignal.getOrElse(com.nortevik.zerobus.CloseStreamSignal.defaultInstance)
    def withCloseStreamSignal(__v: com.nortevik.zerobus.CloseStreamSignal): EphemeralStreamResponse = copy(payload = com.nortevik.zerobus.EphemeralStreamResponse.Payload.CloseStreamSignal(__v))
    /**
     * Resets to Payload.Empty, which serializes to zero bytes.
     */
    def clearPayload: EphemeralStreamResponse = copy(payload = com.nortevik.zerobus.EphemeralStreamResponse.Payload.Empty)
    def withPayload(__v: com.nortevik.zerobus.EphemeralStreamResponse.Payload): EphemeralStreamResponse = copy(payload = __v)
    /**
     * Returns null for a case that is not set; a field number outside 1 to 3 matches no branch and
     * throws MatchError.
     */
    def getFieldByNumber(__fieldNumber: _root_.scala.Int): _root_.scala.Any = {
      (__fieldNumber: @_root_.scala.unchecked) match {
        case 1 => payload.createStreamResponse.orNull
        case 2 => payload.ingestRecordResponse.orNull
        case 3 => payload.closeStreamSignal.orNull
      }
    }
    /**
     * The require throws IllegalArgumentException for a descriptor from another message type; an
     * unset case reads as PEmpty rather than as an empty nested message.
     */
    def getField(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scalapb.descriptors.PValue = {
      _root_.scala.Predef.require(__field.containingMessage eq companion.scalaDescriptor)
      (__field.number: @_root_.scala.unchecked) match {
        case 1 => payload.createStreamResponse.map(_.toPMessage).getOrElse(_root_.scalapb.descriptors.PEmpty)
        case 2 => payload.ingestRecordResponse.map(_.toPMessage).getOrElse(_root_.scalapb.descriptors.PEmpty)
        case 3 => payload.closeStreamSignal.map(_.toPMessage).getOrElse(_root_.scalapb.descriptors.PEmpty)
      }
    }
    /**
     * Unlike getFieldByNumber, returns the Option itself, so an unset case gives None rather than
     * null.
     */
    override def getFieldLegacy(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scala.Any = {
      (__field.number: @_root_.scala.unchecked) match {
        case 1 => payload.createStreamResponse
        case 2 => payload.ingestRecordResponse
        case 3 => payload.closeStreamSignal
      }
    }
    def toProtoString: _root_.scala.Predef.String = _root_.scalapb.TextFormat.printToUnicodeString(this)
    override def toString: _root_.scala.Predef.String = _root_.scalapb.ToStringProvider.formatMessage(this, false)
    @throws[java.io.IOException]
    override def toJson(generator: _root_.scalapb.ScalaPbJsonGenerator): _root_.scala.Unit = {
      val __obj = this
      if (__obj.payload.createStreamResponse.isDefined) {
        val __v = __obj.payload.createStreamResponse.get
        generator.writeFieldName("create_stream_response")
        generator.writeStartObject()
        __v.toJson(generator)
        generator.writeEndObject()
      };
      if (__obj.payload.ingestRecordResponse.isDefined) {
        val __v = __obj.payload.ingestRecordResponse.get
        generator.writeFieldName("ingest_record_response")
        generator.writeStartObject()
        __v.toJson(generator)
        generator.writeEndObject()
      };
      if (__obj.payload.closeStreamSignal.isDefined) {
        val __v = __obj.payload.closeStreamSignal.get
        generator.writeFieldName("close_stream_signal")
        generator.writeStartObject()
        __v.toJson(generator)
        generator.writeEndObject()
      };
    }
    /**
     * Delegates to toJson, so both produce the same output.
     */
    @throws[java.io.IOException]
    override def toJsonStripInternal(generator: _root_.scalapb.ScalaPbJsonGenerator): _root_.scala.Unit = toJson(generator)
    // True when the set payload message itself reports its required fields as valid
    override def validateRequired(): _root_.scala.Boolean = {
      var __isTruthy = false
      if (payload.createStreamResponse.isDefined && payload.createStreamResponse.get.validateRequired()) {
        __isTruthy = true
      }
      if (payload.ingestRecordResponse.isDefined && payload.ingestRecordResponse.get.validateRequired()) {
        __isTruthy = true
      }
      if (payload.closeStreamSignal.isDefined && payload.closeStreamSignal.get.validateRequired()) {
        __isTruthy = true
      }
      __isTruthy
    }
    /**
     * A field named in the mask keeps the set case, masked further by its subtree; a case not
     * named is cleared. For a payload holding IngestRecordResponse and a mask naming only
     * create_stream_response, the result has an Empty payload.
     */
    override def applyFieldMaskTree(fieldMaskTree: _root_.scalapb.FieldMaskTree): com.nortevik.zerobus.EphemeralStreamResponse = {
      val __payload = payload match {
        case __c @ com.nortevik.zerobus.EphemeralStreamResponse.Payload.CreateStreamResponse(__v) =>
          if (fieldMaskTree.nodes.contains("create_stream_response")) {
            val subTree = fieldMaskTree.nodes("create_stream_response")
            // An Empty subtree means the field was named without sub-paths, so the nested message
            // is kept whole instead of being masked down to nothing.
            if (subTree == _root_.scalapb.FieldMaskTree.Empty) __c
            else com.nortevik.zerobus.EphemeralStreamResponse.Payload.CreateStreamResponse(__v.applyFieldMaskTree(subTree))
          } else com.nortevik.zerobus.EphemeralStreamResponse.Payload.Empty
        case __c @ com.nortevik.zerobus.EphemeralStreamResponse.Payload.IngestRecordResponse(__v) =>
          if (fieldMaskTree.nodes.contains("ingest_record_response")) {
            val subTree = fieldMaskTree.nodes("ingest_record_response")
            if (subTree == _root_.scalapb.FieldMaskTree.Empty) __c
            else com.nortevik.zerobus.EphemeralStreamResponse.Payload.IngestRecordResponse(__v.applyFieldMaskTree(subTree))
          } else com.nortevik.zerobus.EphemeralStreamResponse.Payload.Empty
        case __c @ com.nortevik.zerobus.EphemeralStreamResponse.Payload.CloseStreamSignal(__v) =>
          if (fieldMaskTree.nodes.contains("close_stream_signal")) {
            val subTree = fieldMaskTree.nodes("close_stream_signal")
            if (subTree == _root_.scalapb.FieldMaskTree.Empty) __c
            else com.nortevik.zerobus.EphemeralStreamResponse.Payload.CloseStreamSignal(__v.applyFieldMaskTree(subTree))
          } else com.nortevik.zerobus.EphemeralStreamResponse.Payload.Empty
        // An Empty payload stays Empty whatever the mask holds.
        case _ => com.nortevik.zerobus.EphemeralStreamResponse.Payload.Empty
      }
      com.nortevik.zerobus.EphemeralStreamResponse(__payload)
    }
    def companion: com.nortevik.zerobus.EphemeralStreamResponse.type = com.nortevik.zerobus.EphemeralStreamResponse
}

object EphemeralStreamResponse extends scalapb.GeneratedMessageCompanion[com.nortevik.zerobus.EphemeralStreamResponse] with scalapb.GeneratedJsonCompanion[com.nortevik.zerobus.EphemeralStreamResponse] {
  implicit def messageCompanion: scalapb.GeneratedMessageCompanion[com.nortevik.zerobus.EphemeralStreamResponse] = this
  /**
   * Tries the three fields in declaration order and keeps the first one present, so if the map
   * carries more than one case the create stream response takes precedence, then the ingest record
   * response. A map with none of them yields Payload.Empty.
   */
  def fromFieldsMap(__fieldsMap: scala.collection.immutable.Map[_root_.com.google.protobuf.Descriptors.FieldDescriptor, _root_.scala.Any]): com.nortevik.zerobus.EphemeralStreamResponse = {
    _root_.scala.Predef.require(__fieldsMap.keys.forall(_.getContainingType() == javaDescriptor), "FieldDescriptor does not match message type.")
    // getFields lists fields in declaration order, so indices 0 to 2 are read as the three payload
    // fields in that order.
    val __fields = javaDescriptor.getFields
    com.nortevik.zerobus.EphemeralStreamResponse(
      __fieldsMap.get(__fields.get(0)).asInstanceOf[_root_.scala.Option[com.nortevik.zerobus.CreateIngestStreamResponse]].map(com.nortevik.zerobus.EphemeralStreamResponse.Payload.CreateStreamResponse)
        .orElse(__fieldsMap.get(__fields.get(1)).asInstanceOf[_root_.scala.Option[com.nortevik.zerobus.IngestRecordResponse]].map(com.nortevik.zerobus.EphemeralStreamResponse.Payload.IngestRecordResponse))
        .orElse(__fieldsMap.get(__fields.get(2)).asInstanceOf[_root_.scala.Option[com.nortevik.zerobus.CloseStreamSignal]].map(com.nortevik.zerobus.EphemeralStreamResponse.Payload.CloseStreamSignal))
        .getOrElse(com.nortevik.zerobus.EphemeralStreamResponse.Payload.Empty)
    )
  }
  /**
   * Uses the same first-present order as fromFieldsMap; flatMap collapses the nested Option, so an
   * absent or empty value moves on to the next case. Any PValue other than a PMessage throws
   * RuntimeException.
   */
  implicit def messageReads: _root_.scalapb.descriptors.Reads[com.nortevik.zerobus.EphemeralStreamResponse] = _root_.scalapb.descriptors.Reads{
    case _root_.scalapb.descriptors.PMessage(__fieldsMap) =>
      _root_.scala.Predef.require(__fieldsMap.keys.forall(_.containingMessage == scalaDescriptor), "FieldDescriptor does not match message type.")
      com.nortevik.zerobus.EphemeralStreamResponse(
        __fieldsMap.get(scalaDescriptor.findFieldByNumber(1).get).flatMap(_.as[_root_.scala.Option[_root_.com.nortevik.zerobus.CreateIngestStreamResponse]]).map(com.nortevik.zerobus.EphemeralStreamResponse.Payload.CreateStreamResponse)
          .orElse(__fieldsMap.get(scalaDescriptor.findFieldByNumber(2).get).flatMap(_.as[_root_.scala.Option[_root_.com.nortevik.zerobus.IngestRecordResponse]]).map(com.nortevik.zerobus.EphemeralStreamResponse.Payload.IngestRecordResponse))
          .orElse(__fieldsMap.get(scalaDescriptor.findFieldByNumber(3).get).flatMap(_.as[_root_.scala.Option[_root_.com.nortevik.zerobus.CloseStreamSignal]]).map(com.nortevik.zerobus.EphemeralStreamResponse.Payload.CloseStreamSignal))
          .getOrElse(com.nortevik.zerobus.EphemeralStreamResponse.Payload.Empty)
      )
    case _ => throw new RuntimeException("Expected PMessage")
  }
  /**
   * Looks up by position, as the seventh message type of ZerobusServiceProto; this index must stay
   * in step with the one used by scalaDescriptor.
   */
  def javaDescriptor: _root_.com.google.protobuf.Descriptors.Descriptor = ZerobusServiceProto.javaDescriptor.getMessageTypes().get(6)
  def scalaDescriptor: _root_.scalapb.descriptors.Descriptor = ZerobusServiceProto.scalaDescriptor.messages(6)
  /**
   * The null start value is replaced for numbers 1 to 3; any other number throws MatchError before
   * it could be returned.
   */
  def messageCompanionForFieldNumber(__number: _root_.scala.Int): _root_.scalapb.GeneratedMessageCompanion[_] = {
    var __out: _root_.scalapb.GeneratedMessageCompanion[_] = null
    (__number: @_root_.scala.unchecked) match {
      case 1 => __out = com.nortevik.zerobus.CreateIngestStreamResponse
      case 2 => __out = com.nortevik.zerobus.IngestRecordResponse
      case 3 => __out = com.nortevik.zerobus.CloseStreamSignal
    }
    __out
  }
  /**
   * Empty because no message types are declared inside this one.
   */
  lazy val nestedMessagesCompanions: Seq[_root_.scalapb.GeneratedMessageCompanion[_ <: _root_.scalapb.GeneratedMessage]] = Seq.empty
  /**
   * Throws for every input, as none of this message's fields is an enum.
   */
  def enumCompanionForFieldNumber(__fieldNumber: _root_.scala.Int): _root_.scalapb.GeneratedEnumCompanion[_] = throw new MatchError(__fieldNumber)
  /**
   * Has a Payload.Empty payload; being lazy, it is built on first use.
   */
  lazy val defaultInstance = com.nortevik.zerobus.EphemeralStreamResponse(
  )
  /**
   * The base accessors all report no case set; each case class overrides only its own flag and
   * Option, so for any value at most one of the three Options is defined.
   */
  sealed trait Payload extends _root_.scalapb.GeneratedOneof {
    def isEmpty: _root_.scala.Boolean = false
    def isDefined: _root_.scala.Boolean = true
    def isCreateStreamResponse: _root_.scala.Boolean = false
    def isIngestRecordResponse: _root_.scala.Boolean = false
    def isCloseStreamSignal: _root_.scala.Boolean = false
    def createStreamResponse: _root_.scala.Option[com.nortevik.zerobus.CreateIngestStreamResponse] = _root_.scala.None
    def ingestRecordResponse: _root_.scala.Option[com.nortevik.zerobus.IngestRecordResponse] = _root_.scala.None
    def closeStreamSignal: _root_.scala.Option[com.nortevik.zerobus.CloseStreamSignal] = _root_.scala.None
  }
  object Payload {
    @SerialVersionUID(0L)
    case object Empty extends com.nortevik.zerobus.EphemeralStreamResponse.Payload {
      type ValueType = _root_.scala.Nothing
      override def isEmpty: _root_.scala.Boolean = true
      override def isDefined: _root_.scala.Boolean = false
      override def number: _root_.scala.Int = 0
      override def value: _root_.scala.Nothing = throw new java.util.NoSuchElementException("Empty.value")
    }

    /**
     * Wraps the create stream response under field number 1.
     */
    @SerialVersionUID(0L)
    final case class CreateStreamResponse(value: com.nortevik.zerobus.CreateIngestStreamResponse) extends com.nortevik.zerobus.EphemeralStreamResponse.Payload {
      type ValueType = com.nortevik.zerobus.CreateIngestStreamResponse
      override def isCreateStreamResponse: _root_.scala.Boolean = true
      override def createStreamResponse: _root_.scala.Option[com.nortevik.zerobus.CreateIngestStreamResponse] = Some(value)
      override def number: _root_.scala.Int = 1
    }
    /**
     * Wraps the ingest record response under field number 2.
     */
    @SerialVersionUID(0L)
    final case class IngestRecordResponse(value: com.nortevik.zerobus.IngestRecordResponse) extends com.nortevik.zerobus.EphemeralStreamResponse.Payload {
      type ValueType = com.nortevik.zerobus.IngestRecordResponse
      override def isIngestRecordResponse: _root_.scala.Boolean = true
      override def ingestRecordResponse: _root_.scala.Option[com.nortevik.zerobus.IngestRecordResponse] = Some(value)
      override def number: _root_.scala.Int = 2
    }
    /**
     * Wraps the close stream signal under field number 3.
     */
    @SerialVersionUID(0L)
    final case class CloseStreamSignal(value: com.nortevik.zerobus.CloseStreamSignal) extends com.nortevik.zerobus.EphemeralStreamResponse.Payload {
      type ValueType = com.nortevik.zerobus.CloseStreamSignal
      override def isCloseStreamSignal: _root_.scala.Boolean = true
      override def closeStreamSignal: _root_.scala.Option[com.nortevik.zerobus.CloseStreamSignal] = Some(value)
      override def number: _root_.scala.Int = 3
    }
  }
  /**
   * Reading a case lens gives the default instance when another case is set, and writing through
   * it switches the payload to that case; updating createStreamResponse on a message that holds
   * IngestRecordResponse therefore drops the ingest record response.
   */
  implicit class EphemeralStreamResponseLens[UpperPB](_l: _root_.scalapb.lenses.Lens[UpperPB, com.nortevik.zerobus.EphemeralStreamResponse]) extends _root_.scalapb.lenses.ObjectLens[UpperPB, com.nortevik.zerobus.EphemeralStreamResponse](_l) {
    def createStreamResponse: _root_.scalapb.lenses.Lens[UpperPB, com.nortevik.zerobus.CreateIngestStreamResponse] = field(_.getCreateStreamResponse)((c_, f_) => c_.copy(payload = com.nortevik.zerobus.EphemeralStreamResponse.Payload.CreateStreamResponse(f_)))
    def ingestRecordResponse: _root_.scalapb.lenses.Lens[UpperPB, com.nortevik.zerobus.IngestRecordResponse] = field(_.getIngestRecordResponse)((c_, f_) => c_.copy(payload = com.nortevik.zerobus.EphemeralStreamResponse.Payload.IngestRecordResponse(f_)))
    def closeStreamSignal: _root_.scalapb.lenses.Lens[UpperPB, com.nortevik.zerobus.CloseStreamSignal] = field(_.getCloseStreamSignal)((c_, f_) => c_.copy(payload = com.nortevik.zerobus.EphemeralStreamResponse.Payload.CloseStreamSignal(f_)))
    /**
     * Lets a caller read or replace the payload as a whole, whichever case it holds.
     */
    def payload: _root_.scalapb.lenses.Lens[UpperPB, com.nortevik.zerobus.EphemeralStreamResponse.Payload] = field(_.payload)((c_, f_) => c_.copy(payload = f_))
  }
  /**
   * These numbers match the tags in writeTo and mergeFrom: number shifted left by 3 plus wire type
   * 2, so 1 gives 10, 2 gives 18 and 3 gives 26.
   */
  final val CREATE_STREAM_RESPONSE_FIELD_NUMBER = 1
  final val INGEST_RECORD_RESPONSE_FIELD_NUMBER = 2
  final val CLOSE_STREAM_SIGNAL_FIELD_NUMBER = 3
  /**
   * Builds the same message as the case class constructor, taking the payload explicitly.
   */
  def of(
    payload: com.nortevik.zerobus.EphemeralStreamResponse.Payload
  ): _root_.com.nortevik.zerobus.EphemeralStreamResponse = _root_.com.nortevik.zerobus.EphemeralStreamResponse(
    payload
  )
  @throws[java.io.IOException]
  override def fromJson(parser: _root_.scalapb.ScalaPbJsonParser): com.nortevik.zerobus.EphemeralStreamResponse = {
    // These three collect values only in backwards-compatible mode; otherwise the loop writes
    // straight into __payload.
    var __createStreamResponse: _root_.scala.Option[com.nortevik.zerobus.CreateIngestStreamResponse] = _root_.scala.None
    var __ingestRecordResponse: _root_.scala.Option[com.nortevik.zerobus.IngestRecordResponse] = _root_.scala.None
    var __closeStreamSignal: _root_.scala.Option[com.nortevik.zerobus.CloseStreamSignal] = _root_.scala.None
    var __payload: com.nortevik.zerobus.EphemeralStreamResponse.Payload = com.nortevik.zerobus.EphemeralStreamResponse.Payload.Empty
    // A null current token means nothing has been read yet, as at the top level, so one advance is
    // made; a nested call from a parent fromJson arrives already on the value token.
    if (parser.currentToken == null) {
      parser.nextToken()
    }
    // If the token is still null the input ended; the loop then stops at once and the message
    // comes back with an Empty payload.
    if (parser.currentToken != _root_.com.fasterxml.jackson.core.JsonToken.START_OBJECT && parser.currentToken != null) {
      throw new _root_.com.fasterxml.jackson.core.JsonParseException(parser, s"Expected '${_root_.com.fasterxml.jackson.core.JsonToken.START_OBJECT}' not '${parser.currentToken}'", parser.currentLocation)
    }
    // The depth is raised around nested parsing and lowered in finally, so it stays balanced even
    // when a nested fromJson throws.
    parser.incrementRecursionDepth()
    try {
      while (parser.nextToken() != _root_.com.fasterxml.jackson.core.JsonToken.END_OBJECT && parser.currentToken != null) {
        val currentFieldName = parser.currentName
        // A null name means the token is not a field name, such as a stray value inside the
        // object, which is rejected.
        if (currentFieldName == null) {
          throw new _root_.com.fasterxml.jackson.core.JsonParseException(parser, s"Expected field name not '${parser.currentToken}'", parser.currentLocation)
        }
        // Moves onto the value so the guards can test for JSON null and the nested fromJson starts
        // at its own object.
        parser.nextToken()
        currentFieldName match {
          // A JSON null for any case fails its guard and falls to the skip branch, leaving the
          // payload as it was.
          case "create_stream_response" if parser.currentToken != _root_.com.fasterxml.jackson.core.JsonToken.VALUE_NULL =>
            if (parser.getOptions.backwardsCompatible) {
              __createStreamResponse = _root_.scala.Some(com.nortevik.zerobus.CreateIngestStreamResponse.fromJson(parser))
            } else {
              // Outside backwards-compatible mode each case overwrites __payload, so the case
              // appearing last in the input wins: given close_stream_signal followed by
              // create_stream_response, the result holds CreateStreamResponse.
              __payload = com.nortevik.zerobus.EphemeralStreamResponse.Payload.CreateStreamResponse(com.nortevik.zerobus.CreateIngestStreamResponse.fromJson(parser))
            }
          case "ingest_record_response" if parser.currentToken != _root_.com.fasterxml.jackson.core.JsonToken.VALUE_NULL =>
            if (parser.getOptions.backwardsCompatible) {
              __ingestRecordResponse = _root_.scala.Some(com.nortevik.zerobus.IngestRecordResponse.fromJson(parser))
            } else {
              __payload = com.nortevik.zerobus.EphemeralStreamResponse.Payload.IngestRecordResponse(com.nortevik.zerobus.IngestRecordResponse.fromJson(parser))
            }
          case "close_stream_signal" if parser.currentToken != _root_.com.fasterxml.jackson.core.JsonToken.VALUE_NULL =>
            if (parser.getOptions.backwardsCompatible) {
              __closeStreamSignal = _root_.scala.Some(com.nortevik.zerobus.CloseStreamSignal.fromJson(parser))
            } else {
              __payload = com.nortevik.zerobus.EphemeralStreamResponse.Payload.CloseStreamSignal(com.nortevik.zerobus.CloseStreamSignal.fromJson(parser))
            }
          case _ =>
            // Unknown field names are skipped along with their whole value, including nested
            // objects, and not kept.
            _root_.scalapb.GeneratedJsonMessage.skipToNextField(parser, parser.currentToken)
        }
      }
    } finally {
      parser.decrementRecursionDepth()
    }
    if (parser.getOptions.backwardsCompatible) {
      // In backwards-compatible mode the last oneof field in declaration order wins
      __payload =
        // For the same input of close_stream_signal followed by create_stream_response, this chain
        // yields CloseStreamSignal, whatever order they appeared in.
        if (__closeStreamSignal.isDefined) com.nortevik.zerobus.EphemeralStreamResponse.Payload.CloseStreamSignal(__closeStreamSignal.get)
        else if (__ingestRecordResponse.isDefined) com.nortevik.zerobus.EphemeralStreamResponse.Payload.IngestRecordResponse(__ingestRecordResponse.get)
        else if (__createStreamResponse.isDefined) com.nortevik.zerobus.EphemeralStreamResponse.Payload.CreateStreamResponse(__createStreamResponse.get)
        else com.nortevik.zerobus.EphemeralStreamResponse.Payload.Empty
    }
    com.nortevik.zerobus.EphemeralStreamResponse(__payload)
  }
  /**
   * Delegates to fromJson, so both parse the same input to the same message.
   */
  @throws[java.io.IOException]
  override def fromJsonStripInternal(parser: _root_.scalapb.ScalaPbJsonParser): com.nortevik.zerobus.EphemeralStreamResponse = fromJson(parser)
}
