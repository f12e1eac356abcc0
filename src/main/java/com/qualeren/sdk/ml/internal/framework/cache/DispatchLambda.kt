/*
 * Runs one of many small jobs behind a single zero-argument function, chosen by the integer kind,
 * with receiver and arg holding the two captured values that each branch casts to the types it
 * needs. invoke dispatches on kind: some kinds compute their result inline, while others go to
 * listValue, descriptor, simpleType or runAction, which switch on the same kind again. Any kind
 * not matched in invoke falls through to runAction and yields Unit. So a kind's meaning is split
 * between invoke and the helper it reaches, and each branch's casts decide what receiver and arg
 * must hold.
 */
package com.qualeren.sdk.ml.internal.framework.cache

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.qualeren.sdk.emoji.data.DispatchFunction
import com.qualeren.sdk.events.internal.data.ResolverContext
import com.qualeren.sdk.internal.framework.database.MissingClassRegistry
import com.qualeren.sdk.ml.internal.framework.network.ModelFilesDownloadWorker
import java.io.IOException
import java.util.Locale
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val arg: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes kind 26 and stores the settings reference as receiver and the connection as arg, which
     * is the layout runAction's branch 26 reads back.
     */
    constructor(connection: iq.q_2, settingsRef: Ref.ObjectRef<*>) : this(26, settingsRef, connection)

    /**
     * Serves kinds 5, 17, 18 and 19, plus 21, which invoke routes here and which lands in the else
     * branch.
     */
    fun listValue(): List<*> = when (kind) {

        5 -> {
            val kType = receiver as xm.n1_2
            val arguments: List<*> = kType.a.u0()

            // With no arguments the lazy below is never created or evaluated.
            if (arguments.isEmpty()) emptyList<Any?>()
            else {
                val computeJavaType = arg as (() -> Any?)?
                val parameterTypes = lazy(LazyThreadSafetyMode.PUBLICATION, xm.m1_2(kType, 0))
                arguments.mapIndexed { index, item ->
                    val typeProjection = item as so.d1_2
                    // When c() is true, the shared constant um.a0_2.c stands in for the argument
                    // and no type or callback is built.
                    if (typeProjection.c()) {
                        um.a0_2.c
                    } else {
                        val type = typeProjection.type

                        // A callback exists only when arg is non-null, and it captures the index
                        // so each argument resolves its own position.
                        val callback = if (computeJavaType == null) null else sh.d_2(kType, index, parameterTypes, 2)
                        val typeAttr = xm.n1_2(type, callback)

                        // Ordinals 0, 1 and 2 map to INVARIANT, IN and OUT in that order; any
                        // other ordinal throws.
                        when (typeProjection.a().ordinal) {
                            0 -> um.a0_2(um.b0_2.INVARIANT, typeAttr)
                            1 -> um.a0_2(um.b0_2.IN, typeAttr)
                            2 -> um.a0_2(um.b0_2.OUT, typeAttr)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }

        17 -> {
            val context = (receiver as oo.i0_2).a
            ((context.b as ci.c_2).e as oo.b_2).g(arg as wn.q0_2, context.c as yn.f_2)
        }

        18 -> {
            // The loader's result is copied into a new list by toList.
            val member = receiver as qo.j_2
            val loader: oo.e_2 = (member.w.b as ci.c_2).e as oo.b_2
            (loader.j(member.c0, arg as wn.t_2) as Iterable<*>).toList()
        }

        19 -> {
            receiver as so.g_2
            val supertypes = (arg as so.k_2).b() as Iterable<*>
            val refiner = to.j_2.a
            // the refinement receives a null receiver here, so this always fails
            Intrinsics.checkNotNullParameter(null, "<this>")
            supertypes.map { (it as so.a0_2); throw NullPointerException() }
        }

        else -> {
            // A null argument list is treated as empty, giving an empty result; otherwise each
            // element is refined with the refiner taken from arg.
            val arguments = (receiver as to.l_2).e.value as List<*>?
            val refiner = arg as to.i_2
            (arguments ?: emptyList<Any?>()).map { (it as so.n1_2).B0(refiner) }
        }
    }

    /**
     * Both branches build from the name in receiver with no type parameters; kind 22 uses up.b_2.a
     * with a tp.d_2 builder, and every other kind (invoke sends 23) uses up.l_2.d with an oo.o_2
     * builder.
     */
    fun descriptor(): up.f_2 = when (kind) {

        22 -> xm.t1_2.l(
            receiver as String,
            up.b_2.a,
            arrayOf<up.f_2>(),
            tp.d_2(arg as tp.e_2, 1)
        )

        else -> xm.t1_2.l(
            receiver as String,
            up.l_2.d,
            arrayOf<up.f_2>(),
            oo.o_2(arg as wp.o0_2, 11)
        )
    }

    /**
     * Kind 9 builds the type through a MissingClassRegistry backed by the storage manager in arg;
     * every other kind (invoke sends 12) looks up the class id from arg in the ResolverContext's
     * module.
     */
    fun simpleType(): so.f0_2 = when (kind) {

        9 -> {
            val customizer = receiver as cn.o_2
            val module = customizer.g().a
            bh.e_2.H(module, cn.g_2.h, MissingClassRegistry(arg as ro.u_2, customizer.g().a)).j()
        }

        else -> (receiver as ResolverContext).module().g().i((arg as mn.b_2).a).j()
    }

    /**
     * Reached by kind 2, by kind 26 and by every kind invoke does not list.
     */
    fun runAction() {
        when (kind) {
            2 -> rj.c_2.a(receiver as gp.z_2, null, bl.n_2(arg as wl.j_2, null), 3)

            26 -> {
                val connection = arg as iq.q_2
                connection.b.a(connection, (receiver as Ref.ObjectRef<*>).element as iq.d0_2)
            }

            else -> try {
                (receiver as iq.q_2).b.b(arg as iq.z_2)
            } catch (e: IOException) {
                jq.l_2.i(4, "Http2Connection.Listener failure for " + (receiver as iq.q_2).d, e)
                // After the listener fails, the stream is closed with PROTOCOL_ERROR; a second
                // IOException from that close is dropped so the first failure stays the reported
                // one.
                try {
                    (arg as iq.z_2).c(iq.b_2.PROTOCOL_ERROR, e)
                } catch (ignored: IOException) {
                    // the stream is already failing, nothing more to report
                }
            }
        }
    }

    override fun invoke(): Any? = when (kind) {

        // The view starts hidden and carries a click listener built from arg.
        3 -> ImageView(receiver as Context).apply {
            visibility = View.INVISIBLE
            setOnClickListener(d6.d0_2(arg as el.d0_2, 24))
        }

        5 -> listValue()

        6 -> (receiver as Class<*>).run {
            val values = arg as Map<*, *>
            StringBuilder().apply {
                append('@')
                append(canonicalName)
                // Entries go between "(" and ")" separated by ", ", each rendered by ym.c_2.a, so
                // an empty map yields "@" plus the canonical name plus "()".
                values.entries.joinTo(this, ", ", "(", ")", transform = ym.c_2.a as (Any?) -> CharSequence)
            }.toString()
        }

        17, 18, 19, 21 -> listValue()

        9 -> simpleType()

        12 -> simpleType()

        20 -> (receiver as to.i_2).a((arg as so.c0_2).c.invoke() as vo.e_2)

        22, 23 -> descriptor()

        2 -> {
            runAction()
            Unit
        }

        // The cache location pairs the app's files directory with the worker's model directory for
        // the key string from rm.d_2.b.c().
        1 -> {
            val filesDir = (receiver as Context).filesDir
            val worker = arg as ModelFilesDownloadWorker
            CacheDirectory(
                filesDir,
                worker.getModelDirectory(rm.d_2.b.c().toString())
            )
        }

        // Moves the zip stream in arg to its next entry and stores that entry in receiver,
        // returning true while one exists, so it can drive a loop whose body reads
        // entryRef.element.
        0 -> {
            val entryRef = receiver as Ref.ObjectRef<Any?>
            entryRef.element = ((arg as Ref.ObjectRef<*>).element as ZipInputStream).nextEntry
            entryRef.element != null
        }

        // The array holds each element name at its own index; a count of 0 gives an empty array.
        25 -> {
            val descriptor = receiver as up.f_2
            val count = descriptor.e()
            val names = arrayOfNulls<String>(count)
            for (i in 0 until count) {
                names[i] = descriptor.f(i)
            }
            names
        }

        // Builds a map from alternative names to element index, which yp.o_2.a fills for each name
        // it is given.
        24 -> {
            val descriptor = receiver as up.f_2
            val json = arg as xp.b_2
            val builder = LinkedHashMap<String, Int>()

            // Names are lowercased only when json.a.m is set and the descriptor's kind equals
            // up.j_2.a.
            val isIgnoringCase = json.a.m && descriptor.kind == up.j_2.a
            yp.o_2.g(descriptor, json)

            for (index in 0 until descriptor.e()) {
                // Only the first xp.q_2 among an element's annotations adds names; elements
                // without one add none this way.
                val jsonNames = (descriptor.g(index) as Iterable<*>).filterIsInstance<xp.q_2>().firstOrNull()
                jsonNames?.names?.forEach { name ->
                    yp.o_2.a(builder, descriptor, if (isIgnoringCase) name.lowercase(Locale.ROOT) else name, index)
                }
                // An element's own name is added only in lowercase mode; otherwise it does not
                // enter the map here.
                val elementName = if (isIgnoringCase) descriptor.f(index).lowercase(Locale.ROOT) else null
                if (elementName != null) {
                    yp.o_2.a(builder, descriptor, elementName, index)
                }
            }

            // An empty builder is replaced by the shared empty map.
            if (builder.isEmpty()) emptyMap<String, Int>() else builder
        }

        // The name "<init>" selects the container's constructors; any other name selects members
        // with that name. Members whose computed JVM signature matches the function's are kept.
        4 -> {
            val function = receiver as xm.h0_2
            val container = function.f
            val name = arg as String
            val signature = function.j
            val members: Iterable<*> =
                if (name == "<init>") (container.h() as Iterable<*>).toList() else container.i(bo.f_2.e(name))
            val matching = members.filter { xm.w1_2.c(it as dn.v_2).j() == signature }
            // Zero or several matches both throw, with every candidate listed one per line, or "no
            // members found" when there are none.
            if (matching.size != 1) {
                val allMembers = members.joinToString("\n", transform = xm.b_2.n as (Any?) -> CharSequence)
                throw bm.i_2(
                    "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                        (if (allMembers.isEmpty()) " no members found" else "\n$allMembers"),
                    2
                )
            }
            matching.single() as dn.v_2
        }

        // Builds an abstract class descriptor whose only supertype comes from module.g().e(), then
        // initialises it with a member scope from cn.a_2 and no constructors.
        7 -> {
            val factory = receiver as cn.g_2
            val module = factory.a
            val containingDeclaration = factory.b.invoke(module) as dn.k_2
            val storageManager = arg as ro.u_2
            val classDescriptor = gn.n_2(
                containingDeclaration,
                cn.g_2.g,
                dn.z_2.ABSTRACT,
                2,
                listOf(module.g().e()),
                storageManager
            )
            classDescriptor.u0(cn.a_2(storageManager, classDescriptor), emptySet(), null)
            classDescriptor
        }

        8 -> {
            val builtIns: an.k_2 = receiver as cn.i_2
            val module = builtIns.k()
            cn.o_2(module, arg as ro.u_2, DispatchFunction(builtIns, 28))
        }

        // Builds a new class descriptor for the Java class in arg, using a copy of the resolver
        // context that drops component g.
        10 -> {
            val classDescriptor = receiver as pn.i_2
            val javaClass = arg as dn.f_2
            val context = classDescriptor.u
            val components = context.components as on.a_2
            // same components, without the one at field g
            val copiedComponents = on.a_2(
                components.a, components.b, components.c, components.d, components.e, components.f,
                components.h, components.i, components.j, components.k, components.l, components.m,
                components.n, components.o, components.p, components.q, components.r, components.s,
                components.t, components.u, components.v, components.w
            )
            // The copy keeps the original type resolver and qualifiers lazy, so only the
            // components differ.
            val copiedContext = ResolverContext(
                copiedComponents,
                context.typeResolver as on.h_2,
                context.qualifiersDelegate as Lazy<Nothing>
            )
            pn.i_2(copiedContext, classDescriptor.h_4(), classDescriptor.n, javaClass)
        }

        13 -> {
            val context = receiver as ResolverContext
            val annotations = (arg as dn.g_2).annotations
            (context.components as on.a_2).q.b((context.defaultQualifiers as Lazy<*>).value as ln.z_2, annotations)
        }

        // Same lookup as kind 13, but the annotations are taken directly from arg.
        14 -> {
            val context = receiver as ResolverContext
            val annotations = arg as en.i_2
            (context.components as on.a_2).q.b((context.defaultQualifiers as Lazy<*>).value as ln.z_2, annotations)
        }

        15 -> pn.q_2((receiver as on.e_2).a, arg as jn.a0_2)

        16 -> {
            val finder = ((receiver as ResolverContext).components as on.a_2).b
            val packageFqName = (arg as pn.v_2).o.e
            null
        }

        else -> {
            runAction()
            Unit
        }
    }
}
