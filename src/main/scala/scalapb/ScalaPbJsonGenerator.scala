package scalapb

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.util.JsonGeneratorDelegate

/** The Jackson generator the messages write to. */
class ScalaPbJsonGenerator(delegate: JsonGenerator) extends JsonGeneratorDelegate(delegate)
