/*
 * Holds the descriptor of the service's proto file and lists its seven message companions. Both
 * descriptor forms are built lazily from the same base64 bytes, once with the Scala descriptor API
 * and once with the Java one. Each message companion looks up its own descriptor in them by index.
 */
package com.nortevik.zerobus

/** The file object of zerobus_service.proto: its descriptors, which each message reads by position. */
object ZerobusServiceProto extends _root_.scalapb.GeneratedFileObject {
  /**
   * There are no imported files, which is why the Java descriptor below is built with an empty
   * dependency array.
   */
  lazy val dependencies: Seq[_root_.scalapb.GeneratedFileObject] = Seq.empty
  /**
   * Order matters because companions index the descriptors by position, for example
   * CreateIngestStreamResponse at 1 and CloseStreamSignal at 5. Entries cannot be reordered apart
   * from the descriptor.
   */
  lazy val messagesCompanions: Seq[_root_.scalapb.GeneratedMessageCompanion[_]] = Seq(
    com.nortevik.zerobus.CreateIngestStreamRequest,
    com.nortevik.zerobus.CreateIngestStreamResponse,
    com.nortevik.zerobus.IngestRecordRequest,
    com.nortevik.zerobus.EphemeralStreamRequest,
    com.nortevik.zerobus.IngestRecordResponse,
    com.nortevik.zerobus.CloseStreamSignal,
    com.nortevik.zerobus.EphemeralStreamResponse
  )
  // The serialized FileDescriptorProto, in base64.
  private lazy val ProtoBytes: Array[Byte] =
      // The chunks are joined into one base64 text before decoding, so the split points carry no
      // meaning.
      _root_.scalapb.Encoding.fromBase64(scala.collection.Seq(
  """ChV6ZXJvYnVzX3NlcnZpY2UucHJvdG8SEmRhdGFicmlja3MuemVyb2J1cyJ+ChlDcmVhdGVJbmdlc3RTdHJlYW1SZXF1ZXN0EhIK""",
  """CnRhYmxlX25hbWUYASABKAkSGAoQZGVzY3JpcHRvcl9wcm90bxgDIAEoDBIzCgtyZWNvcmRfdHlwZRgEIAEoDjIeLmRhdGFicmlj""",
  """a3MuemVyb2J1cy5SZWNvcmRUeXBlIi8KGkNyZWF0ZUluZ2VzdFN0cmVhbVJlc3BvbnNlEhEKCXN0cmVhbV9pZBgBIAEoCSJpChNJ""",
  """bmdlc3RSZWNvcmRSZXF1ZXN0EhEKCW9mZnNldF9pZBgBIAEoAxIeChRwcm90b19lbmNvZGVkX3JlY29yZBgCIAEoDEgAEhUKC2pz""",
  """b25fcmVjb3JkGAMgASgJSABCCAoGcmVjb3JkIq0BChZFcGhlbWVyYWxTdHJlYW1SZXF1ZXN0EkYKDWNyZWF0ZV9zdHJlYW0YASAB""",
  """KAsyLS5kYXRhYnJpY2tzLnplcm9idXMuQ3JlYXRlSW5nZXN0U3RyZWFtUmVxdWVzdEgAEkAKDWluZ2VzdF9yZWNvcmQYAiABKAsy""",
  """Jy5kYXRhYnJpY2tzLnplcm9idXMuSW5nZXN0UmVjb3JkUmVxdWVzdEgAQgkKB3BheWxvYWQiOwoUSW5nZXN0UmVjb3JkUmVzcG9u""",
  """c2USIwobZHVyYWJpbGl0eV9hY2tfdXBfdG9fb2Zmc2V0GAEgASgDIhMKEUNsb3NlU3RyZWFtU2lnbmFsIogCChdFcGhlbWVyYWxT""",
  """dHJlYW1SZXNwb25zZRJQChZjcmVhdGVfc3RyZWFtX3Jlc3BvbnNlGAEgASgLMi4uZGF0YWJyaWNrcy56ZXJvYnVzLkNyZWF0ZUlu""",
  """Z2VzdFN0cmVhbVJlc3BvbnNlSAASSgoWaW5nZXN0X3JlY29yZF9yZXNwb25zZRgCIAEoCzIoLmRhdGFicmlja3MuemVyb2J1cy5J""",
  """bmdlc3RSZWNvcmRSZXNwb25zZUgAEkQKE2Nsb3NlX3N0cmVhbV9zaWduYWwYAyABKAsyJS5kYXRhYnJpY2tzLnplcm9idXMuQ2xv""",
  """c2VTdHJlYW1TaWduYWxIAEIJCgdwYXlsb2FkKj4KClJlY29yZFR5cGUSGwoXUkVDT1JEX1RZUEVfVU5TUEVDSUZJRUQQABIJCgVQ""",
  """Uk9UTxABEggKBEpTT04QAmIGcHJvdG8y"""
      ).mkString)
  lazy val scalaDescriptor: _root_.scalapb.descriptors.FileDescriptor = {
    // Parsed with the Scala FileDescriptorProto class, then linked against the dependencies'
    // descriptors, of which there are none here.
    val scalaProto = _root_.com.google.protobuf.descriptor.FileDescriptorProto.parseFrom(ProtoBytes)
    _root_.scalapb.descriptors.FileDescriptor.buildFrom(scalaProto, dependencies.map(_.scalaDescriptor))
  }
  lazy val javaDescriptor: _root_.com.google.protobuf.Descriptors.FileDescriptor = {
    // Parsed separately from scalaDescriptor, so the two descriptor trees are distinct objects
    // built from the same bytes.
    val javaProto = _root_.com.google.protobuf.DescriptorProtos.FileDescriptorProto.parseFrom(ProtoBytes)
    _root_.com.google.protobuf.Descriptors.FileDescriptor.buildFrom(javaProto, Array[_root_.com.google.protobuf.Descriptors.FileDescriptor]())
  }
}
