package lists

/** The list a facility list field gets when the JSON holds no list. */
object FacilityListType {
    @JvmField
    val defaultList: List<String> = emptyList()
}
