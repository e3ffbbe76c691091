/*
 * Parcels one course entry whose fields are all nullable. Each nested object, Int, Long and
 * Boolean is preceded by an int presence flag (0 for null, 1 for present), so the reader knows
 * whether a value follows. Strings go through writeString and readString, which carry null on
 * their own. The constructor reads values in the exact sequence writeToParcel produces them, so
 * adding, removing or reordering a field means changing both together. Nested types are written
 * with their own writeToParcel and read back through their CREATOR.
 */
package com.raltanor.libs_base.net

import android.os.Parcel
import android.os.Parcelable

data class StudyHomeMyMajorData(
    val studentInfo:StudyHomeMyMajorStudentInfoData?,
    val teacherHead:StudyHomeMyMajorTeacherInfoData?,
    val product:StudyHomeMyMajorProductData?,
    val major:StudyHomeMyP01MajorProductData?,
    var type:Int?,
    var is_check:Boolean? = false,
    var valid_at:String?,//课程到期时间
    var valid_status:Int?,
    val course_id:Long?,//课程id
    val course_name:String?,//课程名字
    val teacher_head_id:Long?,//老师id
    val teacher_head_name:String?,//老师名字
    val finance_time:Long?,
    val status:Int?,
    val contract_status:Int?//合同状态
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, which is what keeps each flag read
     * immediately before the value it guards.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else StudyHomeMyMajorStudentInfoData.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else StudyHomeMyMajorTeacherInfoData.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else StudyHomeMyMajorProductData.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else StudyHomeMyP01MajorProductData.CREATOR.createFromParcel(
            parcel
        ),

        if (parcel.readInt() == 0) null else parcel.readInt(),//type
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,//is_check
        parcel.readString(),//valid_at
        if (parcel.readInt() == 0) null else parcel.readInt(),//valid_status
        if (parcel.readInt() == 0) null else parcel.readLong(),//course_id
        parcel.readString(),//course_name
        if (parcel.readInt() == 0) null else parcel.readLong(),//teacher_head_id
        parcel.readString(),//teacher_head_name
        if (parcel.readInt() == 0) null else parcel.readLong(),//finance_time
        if (parcel.readInt() == 0) null else parcel.readInt(),//status
        if (parcel.readInt() == 0) null else parcel.readInt()//contract_status
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (studentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested writer and its CREATOR must use exactly the same bytes, or every field
            // after this one is read out of place.
            studentInfo.writeToParcel(parcel, flags)
        }

        if (teacherHead == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            teacherHead.writeToParcel(parcel, flags)
        }

        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }

        if (major == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            major.writeToParcel(parcel, flags)
        }

        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // type is a var, so the null check above does not smart-cast it; the !! only restates
            // what the check already established.
            parcel.writeInt(type!!)
        }

        if (is_check == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans become two ints: null writes just 0, true writes 1,1 and false writes 1,0.
            // The reader maps any nonzero second int to true.
            parcel.writeInt(if (is_check!!) 1 else  0)
        }

        // No flag here: writeString records null itself, and the constructor reads it back with
        // readString in this same position.
        parcel.writeString(valid_at)

        if (valid_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(valid_status!!)
        }

        if (course_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Longs use writeLong after the flag, matching readLong in the constructor; reading
            // them as ints would shift all later data.
            parcel.writeLong(course_id!!)
        }
        parcel.writeString(course_name)

        if (teacher_head_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(teacher_head_id!!)
        }
        parcel.writeString(teacher_head_name)

        if (finance_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(finance_time!!)
        }

        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }

        if (contract_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contract_status!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudyHomeMyMajorData> {
        override fun createFromParcel(parcel: Parcel): StudyHomeMyMajorData {
            return StudyHomeMyMajorData(parcel)
        }

        override fun newArray(size: Int): Array<StudyHomeMyMajorData?> {
            return arrayOfNulls(size)
        }
    }

}
