package scalapb

/** A field mask as a tree of field names; a name with no children keeps its whole field. */
final case class FieldMaskTree(nodes: Map[String, FieldMaskTree])

object FieldMaskTree {
  val Empty: FieldMaskTree = FieldMaskTree(Map.empty[String, FieldMaskTree])
}
