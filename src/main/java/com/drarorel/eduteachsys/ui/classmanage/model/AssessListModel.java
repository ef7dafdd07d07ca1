/*
 * Carries one student-work row, used as the element type by the show-list callbacks of several
 * contracts in this document: work code and name, author, advisor, group, counts, review and
 * recommend values, two score fields, a member list and a check flag. It implements
 * AssessListContract.Model, which extends Serializable, so instances are serializable, and its
 * accessors only store and return values.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import com.drarorel.eduteachsys.ui.classmanage.contract.AssessListContract;

import java.util.List;

/**
 * AssessListModel
 */

public class AssessListModel implements AssessListContract.Model
{
	private String OrgName;
	private String AdvisorID;
	private String AdvisorName;
	/**
	 * WorkType, ReviewFlag, Recommend and the counts are primitive ints, so an unset value reads
	 * as 0 and cannot be told apart from a real 0.
	 */
	private int    WorkType;
	private int    PraiseCount;
	private int    ReviewFlag;
	private int    ScanCount;
	private String ReviewsTeacherName;
	private String StudentWorkCode;
	private String StudentWorkName;
	private String UserId;
	private String UserName;
	private String WorkGroupId;
	private String WorkGroupName;
	/**
	 * Score is a String and IntScore an int, held separately; setting one never updates the other,
	 * so code that changes a score must set both if both are read.
	 */
	private String Score;
	private int    Recommend;
	private int    IntScore;
	private String CreateTime;

	/**
	 * Because the model is Serializable, serializing it also walks this list, which succeeds only
	 * if StudentWorkMemberBean is itself serializable.
	 */
	private List<CoStudentWork.StudentWorkMemberBean> StudentWorkMember;

	public List<CoStudentWork.StudentWorkMemberBean> getStudentWorkMember()
	{
		return StudentWorkMember;
	}

	public void setStudentWorkMember(List<CoStudentWork.StudentWorkMemberBean> studentWorkMember)
	{
		// The setter keeps the caller's list reference, so later changes to that list show through
		// getStudentWorkMember.
		StudentWorkMember = studentWorkMember;
	}

	public String getOrgName()
	{
		return OrgName;
	}

	public void setOrgName(String orgName)
	{
		OrgName = orgName;
	}

	public int getWorkType()
	{
		return WorkType;
	}

	public void setWorkType(int workType)
	{
		WorkType = workType;
	}

	public String getAdvisorName()
	{
		return AdvisorName;
	}

	public void setAdvisorName(String advisorName)
	{
		AdvisorName = advisorName;
	}

	public String getAdvisorID()
	{
		return AdvisorID;
	}

	public void setAdvisorID(String advisorID)
	{
		AdvisorID = advisorID;
	}

	public int getPraiseCount()
	{
		return PraiseCount;
	}

	public void setPraiseCount(int praiseCount)
	{
		PraiseCount = praiseCount;
	}

	public int getScanCount()
	{
		return ScanCount;
	}

	public void setScanCount(int scanCount)
	{
		ScanCount = scanCount;
	}

	public String getReviewsTeacherName()
	{
		return ReviewsTeacherName;
	}

	public void setReviewsTeacherName(String reviewsTeacherName)
	{
		ReviewsTeacherName = reviewsTeacherName;
	}

	public int getReviewFlag()
	{
		return ReviewFlag;
	}

	public void setReviewFlag(int reviewFlag)
	{
		ReviewFlag = reviewFlag;
	}

	/**
	 * Declared among the accessors rather than with the other fields; it is not transient, so it
	 * is serialized too, and it defaults to false.
	 */
	private boolean isChecked;

	public boolean isChecked()
	{
		return isChecked;
	}

	public void setChecked(boolean checked)
	{
		isChecked = checked;
	}

	public String getStudentWorkCode()
	{
		return StudentWorkCode;
	}

	public void setStudentWorkCode(String StudentWorkCode)
	{
		this.StudentWorkCode = StudentWorkCode;
	}

	public String getStudentWorkName()
	{
		return StudentWorkName;
	}

	public void setStudentWorkName(String StudentWorkName)
	{
		this.StudentWorkName = StudentWorkName;
	}

	public String getUserId()
	{
		return UserId;
	}

	public void setUserId(String UserId)
	{
		this.UserId = UserId;
	}

	public String getUserName()
	{
		return UserName;
	}

	public void setUserName(String UserName)
	{
		this.UserName = UserName;
	}

	public String getCreateTime()
	{
		return CreateTime;
	}

	public void setCreateTime(String CreateTime)
	{
		this.CreateTime = CreateTime;
	}

	public String getWorkGroupId()
	{
		return WorkGroupId;
	}

	public void setWorkGroupId(String WorkGroupId)
	{
		this.WorkGroupId = WorkGroupId;
	}

	public String getWorkGroupName()
	{
		return WorkGroupName;
	}

	public void setWorkGroupName(String WorkGroupName)
	{
		this.WorkGroupName = WorkGroupName;
	}

	public String getScore()
	{
		return Score;
	}

	public void setScore(String Score)
	{
		this.Score = Score;
	}

	public int getIntScore()
	{
		return IntScore;
	}

	public void setIntScore(int IntScore)
	{
		this.IntScore = IntScore;
	}

	public int getRecommend()
	{
		return Recommend;
	}

	public void setRecommend(int Recommend)
	{
		this.Recommend = Recommend;
	}
}
