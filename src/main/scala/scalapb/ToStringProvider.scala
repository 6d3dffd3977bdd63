package scalapb

object ToStringProvider {
  /** The message's protobuf text form, on one line when singleLine is true. */
  def formatMessage(message: GeneratedMessage, singleLine: Boolean): String =
    if (singleLine) TextFormat.printToSingleLineUnicodeString(message) else TextFormat.printToUnicodeString(message)
}
