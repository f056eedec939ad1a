package com.cytavel.thirdpartyauth.module

/**
 * Lists the classes named in META-INF/services/<service class name> (one per line, # starts a
 * comment). Classes, not instances: platforms are built later with their own constructor.
 */
object ThirdPartyServiceLoader {

    @Suppress("UNCHECKED_CAST")
    fun <S> load(service: Class<S>, loader: ClassLoader?): List<Class<S>> {
        val classLoader = loader ?: Thread.currentThread().contextClassLoader
        val names = LinkedHashSet<String>()
        for (url in classLoader.getResources("META-INF/services/" + service.name).toList()) {
            url.openStream().bufferedReader().useLines { lines ->
                lines.map { it.substringBefore('#').trim() }.filter { it.isNotEmpty() }.forEach { names.add(it) }
            }
        }
        return names.mapNotNull {
            try {
                Class.forName(it, false, classLoader).asSubclass(service) as Class<S>
            } catch (e: ClassNotFoundException) {
                null
            }
        }
    }
}
