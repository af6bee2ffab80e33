/*
 * Models the components of a lesson and the materials they hold. A component's index is its own
 * id. Handout, Homework, PlaybackVideo and TestPaper are each both a component and their single
 * material. MaterialVideos instead holds separate Video materials, which override the subassembly
 * link.
 */
package com.alrolia.course.struct

import com.alrolia.course.interfaces.ID
import com.alrolia.course.interfaces.Index

/**
 * [Subassembly]是课程组件，一个[Subassembly]里含有多个子[Material]
 *
 * [Material]是资料，如果是类似于回放视频、作业这类只会有一个资料的组件，就不会有子[Material]了
 */
interface Subassembly : ID, Index {
    /**
     * begin is computed once, when the companion is initialised, and is always true.
     */
    companion object {
        @JvmField
        val begin: Boolean = begin()

        @JvmStatic
        fun begin(): Boolean = true
    }

    /**
     * [Subassembly]所属的[Course.Chapter.Lesson]
     */
    val lesson: Course.Chapter.Lesson

    /**
     * [Subassembly]全部的[Material]，如果下属没有[Material]，则返回空[List]
     */
    val materials: List<Material>

    /**
     * The component's own id in its lesson; it is the component's [index].
     */
    val ownId: Int

    /**
     * For example, a component with ownId 7 reports index 7.
     */
    override val index: Int
        get() = ownId

    /**
     * The kinds that are their own single [Material] give themselves here.
     */
    val self: Subassembly
        get() = this

    /**
     * Defaults to false, so a self-material's isRequired is also false unless a kind overrides it.
     */
    val isFinished: Boolean
        get() = false

    /**
     * The default subassembly and isRequired cast the material itself to Subassembly, so they only
     * hold for materials that are also components; any other material has to override them.
     */
    interface Material : ID {
        /**
         * 获取[Material]所属的[Subassembly]
         * @see [Subassembly]
         */
        val subassembly: Subassembly
            get() = (this as Subassembly).self

        /**
         * 是否本资料为[subassembly]的必须资料
         */
        val isRequired: Boolean
            get() = (this as Subassembly).isFinished

        /**
         * [Material]的名称
         */
        val name: String?
    }

    interface Handout : Subassembly, Material {
        val content: String
    }

    interface MaterialVideos : Subassembly {
        /**
         * Video is a material but not a component, so its link to the owning component is declared
         * here instead of coming from the cast default.
         */
        interface Video : Material {
            override val subassembly: Subassembly
            val url: String
            override val name: String
        }
    }

    interface Homework : Subassembly, Material

    interface PlaybackVideo : Subassembly, Material

    interface TestPaper : Subassembly, Material
}
