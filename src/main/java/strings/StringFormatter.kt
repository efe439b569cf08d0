package strings

/**
 * 描述: 拼接日志文本和 Fragment 标签的小工具。
 */
object StringFormatter {

    /** buildTag(2, "fragment_") gives "fragment_2". */
    @JvmStatic
    fun buildTag(position: Int, prefix: String): String = prefix + position

    @JvmStatic
    fun appendLongAndSuffix(builder: StringBuilder, value: Long, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
