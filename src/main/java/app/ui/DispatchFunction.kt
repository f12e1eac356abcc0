/*
 * Packs many unrelated one-argument callbacks into one class: the integer kind picks the
 * behaviour, and the two captured values, first and second, are cast to whatever that branch
 * needs. invoke(Any?) is the entry point. Kinds 0 and 5 go through accept for line handling. Kinds
 * 2, 3, 16 and any unlisted kind go through invoke(Throwable?), and kinds 10 and 15 go through
 * resolveClass. Shared state lives only in the captured objects, such as kind 1's AtomicInteger or
 * kind 5's header flag.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.PopupMenu

import androidx.constraintlayout.widget.p_2
import androidx.lifecycle.s0_2

import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.sdk.emoji.EmojiInitCallback
import com.qualeren.sdk.emoji.EmojiLoader
import com.qualeren.sdk.internal.SingleLiveEvent
import com.qualeren.sdk.search.MochaSearchWidget
import com.qualeren.sdk.search.SearchSettingsMenuJob
import com.qualeren.sdk.search.SearchSettingsMenuListener

import java.util.concurrent.atomic.AtomicInteger

import kl.Item

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import chat.ItemSource

import app.chat.screen.ItemEntry

import app.links.SdkLog

import app.network2.NetworkMonitor

/**
 * An instance serves one kind, and first and second must have the types that kind's branches cast
 * them to; a mismatch fails with ClassCastException on the first call, not at construction.
 */
@Suppress("UNCHECKED_CAST")
public class DispatchFunction(
	@JvmField val kind: Int,
	@JvmField val first: Any?,
	@JvmField val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any?
{
	/**
	 * invoke calls this only for kinds 10 and 15; kind 10 tries the scope's three sources in
	 * order, and kind 15 looks name up in the map held by first.
	 */
	fun resolveClass(name: bo.f_2): dn.f_2?
	{
		var resolved: dn.f_2? = null
		when (kind)
		{
			10 -> {
				val scope = first as pn.o_2
				val contains = (scope.r.invoke() as Set<*>).contains(name)
				val owner = scope.n
				if (contains)
				{
					val context = second as com.qualeren.sdk.events.internal.data.b_2
					val finder = (context.a as on.a_2).b
					val classId = io.d_2.f(owner)!!.d(name)
					val packageFqName = classId.h()
					// Dots in the relative name become '$', so package a.b with relative name
					// Outer.Inner gives a.b.Outer$Inner; when the package's d() is true, only the
					// relative name is used.
					val relativeName = classId.i().b().replace('.', '$')
					val className = if (!packageFqName.d()) packageFqName.b() + "." + relativeName else relativeName
					val javaClass = xm.t1_2.e1(finder.a, className)
					val javaClassImpl = if (javaClass != null) jn.q_2(javaClass) else null
					// If that class is not found the result stays null; the other two sources are
					// not tried, because the branches are exclusive.
					if (javaClassImpl != null)
						resolved = pn.i_2(context, owner, javaClassImpl, null)
				} else if ((scope.s.invoke() as Set<*>).contains(name))
				{
					val context = second as com.qualeren.sdk.events.internal.data.b_2
					val generated = buildSet<dn.f_2> {
						((context.a as on.a_2).x as jo.a_2).c(context, owner, name, this)
					}
					// Zero generated classes gives null, exactly one is returned, and two or more
					// throw IllegalStateException listing them.
					when (generated.size)
					{
						0 -> {}
						1 -> resolved = generated.single()
						else -> throw IllegalStateException("Multiple classes with same name are generated: $generated")
					}
				} else
				{
					val field = (scope.t.invoke() as Map<*, *>)[name] as jn.w_2?
					if (field != null)
					{
						val context = second as com.qualeren.sdk.events.internal.data.b_2
						val storage = context.d() as ro.q_2
						val memberNames = ro.l_2(storage, pn.n_2(scope, 2))
						resolved = gn.u_2.u0(context.d(), scope.n, name, memberNames, xm.t1_2.N0(context, field), ((context.a as on.a_2).j as `in`.g_2).b(field))
					}
				}
			}
			else -> {
				val entries = first as com.qualeren.sdk.internal.framework.database.l_2
				// Only a hit in the map held by entries.a builds a class, owned by the object in
				// second; a miss returns null.
				val proto = (entries.a as Map<*, *>)[name] as wn.t_2?
				if (proto != null)
				{
					val owner = second as qo.j_2
					resolved = gn.u_2.u0(owner.w.g(), owner, name, entries.c as ro.s_2,
						qo.a_2(owner.w.g(), com.qualeren.sdk.ml.internal.framework.cache.b_2(18, owner, proto)),
						dn.t0_2.a)
				}
			}
		}
		return resolved
	}

	fun accept(p1: String)
	{
		when (kind)
		{
			// The callback in first runs before complete is called on second, so if the callback
			// throws, complete is not reached.
			0 -> {
				(first as (String) -> Any?).invoke(p1)
				(second as PendingAction).complete()
			}
			else -> {
				// The first line only sets the flag and is dropped; each later line becomes a list
				// of Double appended to rows.
				val headerSkipped = first as Ref.BooleanRef
				if (headerSkipped.element)
				{
					val rows = second as MutableList<Any?>
					// leading non-numeric columns are skipped, the rest is parsed as numbers
					val values = p1.split(',').dropWhile { it.toDoubleOrNull() == null }.map { it.toDouble() }
					rows.add(values)
				} else
				{
					headerSkipped.element = true
				}
			}
		}
	}

	override fun invoke(p1: Any?): Any?
	{
		return when (kind)
		{
			0 -> {
				accept(p1 as String)
				Unit
			}
			1 -> {
				// Only the call that moves the counter from 0 to 1 registers the network callback;
				// later calls just raise the count.
				if ((first as AtomicInteger).incrementAndGet() == 1)
				{
					val callback = second as NetworkMonitor
					callback.connectivityManager.registerNetworkCallback(callback.networkRequest, callback.networkCallback)
				}
				Unit
			}
			2, 3, 16 -> {
				invoke(p1 as Throwable?)
				Unit
			}
			// compareAndSet tests and clears the flag in one step, so when calls race only one
			// forwards p1; Unit is returned either way.
			4 -> {
				// the value is delivered only once per pending update
				if ((first as SingleLiveEvent<*>).pending.compareAndSet(true, false))
					(second as s0_2<Any?>).b(p1)
				Unit
			}
			5 -> {
				accept(p1 as String)
				Unit
			}
			6 -> {
				val view = p1 as View
				val menu = PopupMenu(first as Context, view, 8388613, 0, R.style.Mocha_PopupMenu)
				val widget = second as MochaSearchWidget
				// The menu gets its items and click listener before the job is launched in the
				// widget's scope, and it is stored in livePopupMenu so the widget can reach it
				// later.
				menu.menuInflater.inflate(R.menu.personalised_search_settings, menu.menu)
				menu.setOnMenuItemClickListener(SearchSettingsMenuListener(widget))
				rj.c_2.a(widget.scope, null, SearchSettingsMenuJob(menu, widget, null), 3)
				widget.livePopupMenu = menu
				Unit
			}
			7 -> {
				val old = p1 as List<*>
				val source = first as ItemSource
				val item = second as Item
				// Unlike most kinds, this returns C1's result, built from the old list and a new
				// ItemEntry with the item's index, the source's version and false.
				cm.t_2.C1(ItemEntry(item.index, source.version, item, false), old as Collection<*>)
			}
			8 -> {
				(p1 as p_2).e((first as View).id, 7, (second as View).id, 6)
				Unit
			}
			9 -> {
				val functionName = p1 as bo.f_2
				val function = first as gn.s0_2
				// A matching function is returned alone; otherwise w's list comes first and v's is
				// appended, even though v is called first.
				if (function.name == functionName)
				{
					listOf(function)
				} else
				{
					val scope = second as pn.o_2
					val fromSupertypes = pn.o_2.v(scope, functionName)
					pn.o_2.w(scope, functionName) + fromSupertypes
				}
			}
			10 -> resolveClass(p1 as bo.f_2)
			// Finds a binary type either from the class name of parameter.b or, when b is null,
			// from the class id, then returns a descriptor, a Java class in the same package, or
			// null.
			11 -> {
				val parameter = p1 as pn.r_2
				val packageScope = first as pn.v_2
				val sensitiveNullability = packageScope.o.e
				val name = parameter.a
				val classId = bo.b_2(sensitiveNullability, name)
				val ownerContext = packageScope.b
				var use = parameter.b
				val javaType: un.w_2?
				if (use != null)
				{
					val finder = ((second as com.qualeren.sdk.events.internal.data.b_2).a as on.a_2).c as `in`.e_2
					val className = (use as jn.q_2).d().b()
					val loaded = xm.t1_2.e1(finder.a, className)
					javaType = if (loaded != null)
					{
						val binaryClass = an.f_2.n(loaded)
						if (binaryClass != null) un.w_2(binaryClass) else null
					} else
					{
						null
					}
				} else
				{
					val finder = ((second as com.qualeren.sdk.events.internal.data.b_2).a as on.a_2).c as `in`.e_2
					javaType = finder.a(classId, ao.g_2.g)
				}

				val kotlinClass = javaType?.f
				val resolvedJavaType = if (kotlinClass != null) jn.d_2.a((kotlinClass as `in`.d_2).a) else null
				// nested and local classes are not looked up from the package
				if (resolvedJavaType == null || (resolvedJavaType.b.e().d() && !resolvedJavaType.c))
				{
					// Stays pn.t_2.f, leading to the by-name search, unless a CLASS kind yields a
					// descriptor (pn.s_2, returned); any other binary kind becomes pn.u_2, which
					// ends in null.
					var type: hd.b_2 = pn.t_2.f
					if (kotlinClass != null)
					{
						val binaryClass = kotlinClass as `in`.d_2
						if (binaryClass.b.e == vn.a_2.CLASS)
						{
							val resolver = (ownerContext.a as on.a_2).d
							val classData = resolver.g(kotlinClass)
							val descriptor = if (classData == null) null else (resolver.c().v as oo.i_2).a(jn.d_2.a(binaryClass.a), classData)
							if (descriptor != null)
								type = pn.s_2(descriptor)
						} else
						{
							type = pn.u_2.f
						}
					}

					when (type)
					{
						is pn.s_2 -> return type.f
						is pn.u_2 -> {}
						is pn.t_2 -> {
							if (use == null)
							{
								val finder = ((second as com.qualeren.sdk.events.internal.data.b_2).a as on.a_2).b
								val packageFqName = classId.h()
								val relativeName = classId.i().b().replace('.', '$')
								val className = if (!packageFqName.d()) packageFqName.b() + "." + relativeName else relativeName
								val loaded = xm.t1_2.e1(finder.a, className)
								use = if (loaded != null) jn.q_2(loaded) else null
							}
							if (use != null)
							{
								val fqName = (use as jn.q_2).d()
								// The Java class is returned only when fqName.e() equals the
								// package fragment's e; otherwise the result is null.
								if (fqName != null && !fqName.d())
								{
									val packageFragment = packageScope.o
									if (fqName.e() == packageFragment.e)
									{
										val context = second as com.qualeren.sdk.events.internal.data.b_2
										return pn.i_2(context, packageFragment, use, null)
									}
								}
							}
						}
						else -> throw e3.r_2()
					}
				}
				// Reached when a binary type exists but fails the condition above, when the type
				// is pn.u_2, or when no same-package class is found.
				null
			}
			12 -> {
				// An entry in first's map wins, then second's array if i is in range, else
				// tn.d_2.e; with three types, index 3 or -1 yields the default.
				val i = (p1 as Number).toInt()
				val attributes = first as tn.q_2?
				if (attributes != null)
				{
					val known = attributes.a?.get(i)
					if (known != null)
						return known
				}

				val types = second as Array<tn.d_2>

				if (i >= 0 && i <= types.size - 1)
					return types[i]

				tn.d_2.e
			}
			// A pn.f_2 annotation gives true at once when its g is set or enhancement.f is
			// TYPE_PARAMETER_BOUNDS; otherwise the result is true only if attrs resolves and a
			// type qualifier found for the annotation lists "TYPE" among annotations.a's values.
			13 -> {
				val enhancement = first as dd.h_2
				val attrs = (second as tn.a_2).a
				val annotation = p1 as en.c_2

				if (annotation is nn.h_2)
				{
					annotation.d()
				}

				if (annotation is pn.f_2)
					if (annotation.g || enhancement.f as ln.b_2 == ln.b_2.TYPE_PARAMETER_BOUNDS)
						return true

				if (attrs != null)
				{
					val resolved = (attrs as so.a0_2).w0().a()
					if (resolved != null && an.k_2.r(resolved) != null)
					{
						val annotations = enhancement.b()
						val typeQualifier = annotations.c(annotation, an.p_2.t)
						if (typeQualifier != null)
						{
							if (annotations.a(typeQualifier, false).any { it == "TYPE" })
								return true
						}
					}
				}
				false
			}
			14 -> {
				val functionDes = p1 as tn.a_2
				val enhancement = first as dd.h_2
				val type = functionDes.a
				if (enhancement.c)
				{
					val projection = if (type != null)
					{
						val ii = second as vo.j_2
						val argument = ii.y(type)
						if (argument != null) ii.u(argument) else null
					} else
					{
						null
					}
					if (projection != null)
						return null
				}

				if (type != null)
				{
					val ii = second as vo.j_2
					val constructor = ii.p(type)
					if (constructor != null)
					{
						val typeParams = ii.f0(constructor)
						if (typeParams != null)
						{
							// zip stops at the shorter list, so 2 parameters and 3 arguments give
							// 2 entries; when ii.i is true for an argument its entry has no type,
							// otherwise it carries the argument type with annotations merged
							// through enhancement.b().b.
							return (typeParams as Iterable<*>).zip(ii.j(type) as Iterable<*>) { parameter, argument ->
								val typeParameter = parameter as vo.i_2
								val typeArgument = argument as so.d1_2
								val unboundWildcard = ii.i(typeArgument)
								val declaredTypeParameter = functionDes.b
								if (unboundWildcard)
								{
									tn.a_2(null, declaredTypeParameter, typeParameter)
								} else
								{
									val argumentType = ii.d(typeArgument)
									tn.a_2(argumentType, enhancement.b().b(declaredTypeParameter, argumentType.annotations), typeParameter)
								}
							}
						}
					}
				}
				null
			}
			15 -> resolveClass(p1 as bo.f_2)
			else -> {
				// Any unlisted kind lands here; invoke(Throwable?) then ignores p1 and calls f on
				// first with second.
				invoke(p1 as Throwable?)
				Unit
			}
		}
	}

	fun invoke(throwable: Throwable?)
	{
		when (kind)
		{
			2 -> {
				// A null throwable is replaced so the log always receives an error; the callback
				// is then removed from first's b list, and nothing is removed if b is null.
				val error = throwable ?: RuntimeException("failed to load EmojiCompat")

				SdkLog.error("cancelled", error)

				val initCallback = first as w3.x_2
				val cb = second as EmojiInitCallback

				y2.b_2.g(cb, "initCallback cannot be null")
				val initCallbacks = initCallback.b
				initCallbacks?.remove(cb)
			}
			3 -> {
				val emoji = first as EmojiLoader
				emoji.emojiCompat().j(second as EmojiInitCallback)
			}
			16 -> (first as hp.d_2).c.removeCallbacks(second as Runnable)
			else -> (first as pp.d_2).f(second)
		}
	}
}
